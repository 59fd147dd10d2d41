/*
 * Holds the optional Message text from a JSON error body.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomError(
    @Json(name = "Message") val message: String?,
)
