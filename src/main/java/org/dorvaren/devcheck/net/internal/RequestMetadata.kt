/*
 * Collects settings for one call: an Authorization header map and a lazily made RequestTag holding
 * a host override. Callers fill them through the authorization and rewriteHost overloads, then can
 * pass headers and tag to API methods taking @HeaderMap and @Tag.
 */
package org.dorvaren.devcheck.net.internal

import okhttp3.Credentials
import org.dorvaren.devcheck.repos.PreferencesService

class RequestMetadata {
    @Volatile
    private var currentTag: RequestTag? = null

    fun authorization(authToken: String) {
        mutableHeaders[AUTHORIZATION_HEADER] = authToken
    }

    fun authorization(username: String, passcode: String) {
        authorization(Credentials.basic(username, passcode))
    }

    fun authorization(preferencesService: PreferencesService) {
        // With no stored token the headers stay unchanged.
        preferencesService.getAuthToken()?.let {
            authorization(it)
        }
    }

    fun rewriteHost(newHost: String) {
        getTagInstance().rewriteHost = newHost
    }

    fun rewriteHost(isTrainingMode: Boolean) {
        rewriteHost(getHost(isTrainingMode))
    }

    fun rewriteHost(preferencesService: PreferencesService) {
        rewriteHost(preferencesService.isTrainingMode)
    }

    /**
     * Returns the live map, not a copy, so later authorization calls show up in it.
     */
    val headers: Map<String, String>
        get() = mutableHeaders

    private val mutableHeaders = mutableMapOf<String, String>()

    /**
     * Double-checked locking: the volatile field is read without a lock first, so racing threads
     * still share one RequestTag.
     */
    private fun getTagInstance(): RequestTag = currentTag ?: synchronized(this) {
        currentTag ?: RequestTag().also {
            currentTag = it
        }
    }

    private fun getHost(isTrainingMode: Boolean): String {
        return if (isTrainingMode) {
            "https://training.app-backend.example/umbraco/api/"
        } else {
            "https://app-backend.example/umbraco/api/"
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }

    /**
     * Null until some rewriteHost overload has run.
     */
    val tag get() = currentTag
}
