/*
 * Declares the Retrofit call that posts a safeguarding incident; the header map and nullable
 * RequestTag carry per-call headers and a host override that RewriteInterceptor reads.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.net.internal.RequestTag
import org.dorvaren.devcheck.net.models.SafeguardingBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Tag

interface SafeguardingApi {
    @POST("safeguarding/PostSafeguarding")
    suspend fun postSafeguarding(
            @HeaderMap headers: Map<String, String>,
            @Tag tag: RequestTag?,
            @Body incidentModel: SafeguardingBody
    ): String
}
