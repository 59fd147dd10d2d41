/*
 * Date helpers: three format a Date into fixed-pattern strings using Locale.ROOT, and add shifts a
 * Date in place by a Calendar field and amount.
 */
package org.dorvaren.devcheck.utils.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date extension to return date format YYYY-MM-DD HH:MM:SS              */
fun Date.formatToServerDateTimeZulu(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return sdf.format(this)
}

fun Date.formatToTruncatedDateTime(): String {
    // No time zone is set, so this formats in the device default zone, unlike the UTC formatter
    // above.
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
    return sdf.format(this)
}

fun Date.formatToDate(): String {
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
    return sdf.format(this)
}

/**
 * Mutates and returns the receiver, so add(Calendar.DAY_OF_MONTH, -1) moves this same Date back
 * one day.
 */
fun Date.add(field: Int, amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(field, amount)
    time = calendar.time.time
    calendar.clear()
    return this
}
