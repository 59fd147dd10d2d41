/*
 * Declares the Retrofit account calls: passcode reset and change send their value as a query
 * parameter, while login sends a ready-made Authorization value and decodes a Credential.Response.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.Credential
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {
    @POST("account/ResetPin")
    suspend fun resetPasscode(@Query("username") username: String): String

    @POST("account/newPin")
    suspend fun setNewPasscode(@Query("newPin") newPasscode: String): String

    @POST("account/login")
    suspend fun login(@Header("Authorization") authorization: String): Credential.Response
}
