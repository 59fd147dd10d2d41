/*
 * Holds a member id and name read from the JSON keys Id and Name, plus an isAdditionalMonitor flag
 * that defaults to false.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Member(
    @Json(name = "Id")
    val id : Int = 0,
    @Json(name = "Name")
    val fullName : String,
    var isAdditionalMonitor : Boolean = false
) {
    companion object {
        const val TABLE_NAME = "members"
    }
}
