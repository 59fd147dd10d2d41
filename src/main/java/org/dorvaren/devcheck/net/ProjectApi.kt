/*
 * Posts project answers to the path AdhocFeedbackApi also uses, without headers or tag.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.ProjectAnswers
import retrofit2.http.Body
import retrofit2.http.POST

interface ProjectApi {
    @POST("projects/postanswers")
    suspend fun postAnswers(@Body projectAnswers: ProjectAnswers): String
}
