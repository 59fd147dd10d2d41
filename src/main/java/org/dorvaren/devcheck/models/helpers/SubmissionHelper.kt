/*
 * Formats one fixed date in UTC for submittedAt, and builds submission ids from that date, a
 * running count and the user name.
 */
package org.dorvaren.devcheck.models.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 *  Provides a simple, unique submissionId and timestamp for any question set.
 */
class SubmissionHelper(
    private val userName: String,
    private val date: Date
) {
    // Submission count ensures that all submissionIds are unique.
    private var submissionCount = 1

    private val utcTimeZone by lazy {
        TimeZone.getTimeZone("UTC")
    }

    /**
     * Locale.ROOT keeps the formatted digits the same whatever the device locale is.
     */
    private val submittedAtDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply {
            timeZone = utcTimeZone
        }
    }

    private val submissionIdDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).apply {
            timeZone = utcTimeZone
        }
    }

    fun submittedAt() = submittedAtDateFormat.format(date)

    /**
     * Each call raises the count, giving ids such as yyyyMMddHHmmss-1-name and then
     * yyyyMMddHHmmss-2-name, while submittedAt stays the same for the instance.
     */
    fun submissionId() =
        submissionIdDateFormat.format(date).let { dateStr ->
            "$dateStr-${submissionCount++}-$userName"
        }
}
