/*
 * Holds a per-user submission counter tied to a timestamp, serialized by Moshi and passed as a
 * Parcelable; reading submissionIdentifier both builds an id and updates the counter.
 */
package org.dorvaren.devcheck.models

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.Date

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.dorvaren.devcheck.utils.extensions.formatToTruncatedDateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class SubmissionData(
    var timestamp: Long,
    var numberOfSubmissions: Int = 0,
    val username: String = ""
) : Parcelable {
    @IgnoredOnParcel
    val submissionIdentifier: String
        get() {
            // Each read has side effects: if the truncated date-time of timestamp differs from
            // now's, timestamp resets to now and the count to 1; otherwise the count increments,
            // so with count 3 in the same period the id ends "-4-<username>".
            val dateTimeFromTimestamp = Date(timestamp).formatToTruncatedDateTime()
            val now = Date()

            return if (dateTimeFromTimestamp != now.formatToTruncatedDateTime()) {
                timestamp = now.time
                numberOfSubmissions = 1
                "${now.formatToTruncatedDateTime()}-${numberOfSubmissions}-$username"
            } else {
                numberOfSubmissions++
                "${dateTimeFromTimestamp}-${numberOfSubmissions}-$username"
            }
        }
}
