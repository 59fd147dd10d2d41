/*
 * Registers the app's networking objects with Koin: one Moshi instance, one OkHttp client with
 * 25-second timeouts and two interceptors, and one Retrofit instance. Every API service is built
 * from that Retrofit, so all of them share its client, converters and base URL.
 */
package org.dorvaren.devcheck.di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.dorvaren.devcheck.net.AdhocFeedbackApi
import org.dorvaren.devcheck.net.AuthenticationApi
import org.dorvaren.devcheck.net.ConsentApi
import org.dorvaren.devcheck.net.MemberApi
import org.dorvaren.devcheck.net.ProjectApi
import org.dorvaren.devcheck.net.SafeguardingApi
import org.dorvaren.devcheck.net.TranslationApi
import org.dorvaren.devcheck.net.UploadApi
import org.dorvaren.devcheck.net.internal.RewriteInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

val netModule = module {
    single { Moshi.Builder().build() }
    single { RewriteInterceptor(get()) }
    // Because this is a factory, each lookup creates a new interceptor; at level NONE it logs
    // nothing.
    factory<HttpLoggingInterceptor> { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }}

    // Interceptors run in the order they are added, so the logger sees each request after
    // RewriteInterceptor has handled it.
    single { OkHttpClient.Builder()
        .connectTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .addInterceptor(get<RewriteInterceptor>())
        .addInterceptor(get<HttpLoggingInterceptor>())
        .build()

    }

    // Scalars is added before Moshi because Retrofit uses the first converter that accepts a type,
    // so String bodies stay plain text.
    single {
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .baseUrl("https://service.example/umbraco/api/")
            .client(get())
            .build()
    }

    // Each service proxy is created once, on first lookup.
    single { get<Retrofit>().create(AdhocFeedbackApi::class.java) }
    single { get<Retrofit>().create(AuthenticationApi::class.java) }
    single { get<Retrofit>().create(ConsentApi::class.java) }
    single { get<Retrofit>().create(MemberApi::class.java) }
    single { get<Retrofit>().create(ProjectApi::class.java) }
    single { get<Retrofit>().create(SafeguardingApi::class.java) }
    single { get<Retrofit>().create(TranslationApi::class.java) }
    single { get<Retrofit>().create(UploadApi::class.java) }
}
