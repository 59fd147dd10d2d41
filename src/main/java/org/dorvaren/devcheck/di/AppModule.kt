/*
 * Registers Koin singletons: one private SharedPreferences file, a PreferencesService built on it,
 * and a single ErrorUtils instance.
 */
package org.dorvaren.devcheck.di

import android.content.Context
import android.content.SharedPreferences
import org.dorvaren.devcheck.net.internal.ErrorUtils
import org.dorvaren.devcheck.repos.PreferencesService
import org.koin.dsl.module

val appModule = module {
    single<SharedPreferences> {
        get<Context>().getSharedPreferences("default", Context.MODE_PRIVATE)
    }
    // get() resolves the SharedPreferences single above, so the service and any other consumer
    // share one preferences instance.
    single { PreferencesService(get()) }
    single { ErrorUtils() }
}
