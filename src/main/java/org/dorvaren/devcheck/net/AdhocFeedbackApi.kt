/*
 * Declares the Retrofit call that posts ad hoc feedback answers, with per-call headers and a
 * nullable RequestTag that RewriteInterceptor reads for the host.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.AdhocFeedbackAnswers
import org.dorvaren.devcheck.net.internal.RequestTag
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Tag

interface AdhocFeedbackApi {
    @POST("projects/postanswers")
    suspend fun postAnswers(
            @HeaderMap headers: Map<String, String>,
            @Tag tag: RequestTag?,
            @Body data: AdhocFeedbackAnswers
    ): String
}
