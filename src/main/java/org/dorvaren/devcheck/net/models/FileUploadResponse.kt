/*
 * Describes an upload result with four required JSON fields, Id, IsUploaded, Message and FileName,
 * none of which may be null.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    @Json(name = "Id") val id: Int,
    @Json(name = "IsUploaded") val isUploaded: Boolean,
    @Json(name = "Message") val message: String,
    @Json(name = "FileName") val filename: String,
)
