/*
 * Fetches translation entries for one language, sent as the lang query parameter.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.Translation
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationApi {
    @GET("contents/translations")
    suspend fun getTranslations(@Query("lang") languageCode: String): List<Translation.Response>
}
