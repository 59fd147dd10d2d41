package org.dorvaren.devcheck.net.internal

import com.squareup.moshi.Moshi
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.net.models.CustomError
import org.koin.core.KoinComponent
import retrofit2.HttpException
import java.io.IOException

class ErrorUtils : KoinComponent {
    /**
     * Create an {ApiResponse} from an [HttpException].
     * @return {ApiResponse.TranslatableError2} with the custom message
     *      if it is available, else an {ApiResponse.TranslatableError} instance with the message
     *      R.string.unknown_error.
     */
    fun <T> manageHttpException(e: HttpException): ApiResponse<T> {
        var customErrorMessage: String? = null
        // Any failure reading or parsing the error body is swallowed, which leaves the message
        // null and falls back to the generic error.
        try {
            val errorBody = e.response()?.errorBody()?.string()
            // A missing body becomes an empty string, which fails to parse and lands in the catch.
            val customError = Moshi.Builder().build().adapter(CustomError::class.java).fromJson(errorBody ?: "")

            customErrorMessage = customError?.message
        } catch (_: Exception) {

        }

        // The server message serves as both key and fallback, e.g. "Invalid pin" for both.
        return if (customErrorMessage.isNullOrEmpty())
            ApiResponse.translatableError("unknown_error", R.string.unknown_error)
        else
            ApiResponse.translatableError(customErrorMessage, customErrorMessage)
    }

    /**
     * Create an {ApiResponse} from an [IOException]
     * @return {ApiResponse.TranslatableError} with the message R.string.no_network_connectivity
     */
    fun <T> manageIOException(e: IOException): ApiResponse<T> {
        // e is not inspected; every I/O failure gives the same message.
        return ApiResponse.translatableError("no_network_connectivity", R.string.no_network_connectivity)
    }

    /**
     * Create an {ApiResponse} from any other failure, e.g. a database or parsing error
     * @return {ApiResponse.TranslatableError} with the message R.string.unknown_error
     */
    fun <T> manageException(e: Exception): ApiResponse<T> =
        ApiResponse.translatableError("unknown_error", R.string.unknown_error)
}
