/*
 * Sets up the app's dependency graph once per process, then re-checks the login session each time
 * the process comes back to the foreground. Koin must be started before the observer is added. The
 * observer's injected LoginRepo is resolved lazily, on first use inside onStart.
 */
package org.dorvaren.devcheck

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import org.dorvaren.devcheck.di.appModule
import org.dorvaren.devcheck.di.dbModule
import org.dorvaren.devcheck.di.netModule
import org.dorvaren.devcheck.di.repoModule
import org.dorvaren.devcheck.di.viewModelModule
import org.dorvaren.devcheck.repos.LoginRepo
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.inject

class IntegrityApp : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@IntegrityApp)

            modules(
                listOf(appModule, dbModule, netModule, repoModule, viewModelModule))
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    /**
     * Implements KoinComponent so that it can lazily pull LoginRepo from the graph started in
     * onCreate.
     */
    private class ApplicationObserver : LifecycleObserver, KoinComponent {

        private val loginRepo: LoginRepo by inject()

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // runs whenever the app process comes to the foreground
            loginRepo.checkSession()
        }

    }

}
