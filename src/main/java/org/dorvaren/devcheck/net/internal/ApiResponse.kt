/*
 * Models the result of a network call as a sealed type: data with an optional message, a plain
 * error message, or an error named by a translation key with a fallback used when no translation
 * exists.
 */
package org.dorvaren.devcheck.net.internal

import androidx.annotation.StringRes

sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T, val message: String?) : ApiResponse<T>()

    data class Error<out T>(val message: String) : ApiResponse<T>()

    /**
     * Here the fallback is an Android string resource id.
     */
    data class TranslatableError<out T>(val key: String, @StringRes val default: Int) : ApiResponse<T>()

    /**
     * Same as TranslatableError, but the fallback is literal text.
     */
    data class TranslatableError2<out T>(val key: String, val default: String) : ApiResponse<T>()

    companion object {
        fun <T> success(data: T, message: String? = null) = Success(data, message)
        fun <T> error(message: String) = Error<T>(message)
        fun <T> translatableError(key: String, @StringRes default: Int) = TranslatableError<T>(key, default)
        fun <T> translatableError(key: String, default: String) = TranslatableError2<T>(key, default)
    }
}
