/*
 * Carries a monitor id with concern and contact text; all three JSON fields are required and must
 * not be null.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafeguardingBody(
    @Json(name = "MonitorId") val monitorId: Int,
    @Json(name = "ConcernDetails") val concernDetails: String,
    @Json(name = "ContactDetails") val contactDetails: String,
)
