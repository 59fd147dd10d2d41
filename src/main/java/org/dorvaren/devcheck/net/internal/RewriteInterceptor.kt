/*
 * OkHttp interceptor that sets each request's host and fills in a missing Authorization header.
 */
package org.dorvaren.devcheck.net.internal

import okhttp3.Interceptor
import okhttp3.Response
import org.dorvaren.devcheck.repos.PreferencesService
import java.net.URL

class RewriteInterceptor(
        private val preferencesService: PreferencesService
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        val tag = request.tag(RequestTag::class.java)
        // A tag's host wins; otherwise the training-mode preference picks the backend.
        val host = tag?.rewriteHost ?:
            if (preferencesService.isTrainingMode) {
                "https://training.app-backend.example/umbraco/api/"
            } else {
                "https://app-backend.example/umbraco/api/"
            }

        val hostUrl = URL(host)
        // Only the host part is copied, so the request keeps its own scheme, port and path.
        requestBuilder.url(request.url.newBuilder().host(hostUrl.host).build())

        val currentAuth = request.header("Authorization")
        // A non-empty header, such as one from RequestMetadata, is kept; the stored token is added
        // only otherwise.
        if (currentAuth.isNullOrEmpty()) {
            preferencesService.getAuthToken()?.let {
                requestBuilder.header("Authorization", it)
            }
        }

        val interceptRequest = requestBuilder.build()
        return chain.proceed(interceptRequest)
    }
}
