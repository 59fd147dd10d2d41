/*
 * Declares the Retrofit GET that fetches all consents.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.Consent
import retrofit2.http.GET

interface ConsentApi {
    @GET("consentContents/Consents")
    suspend fun getConsents(): List<Consent>
}
