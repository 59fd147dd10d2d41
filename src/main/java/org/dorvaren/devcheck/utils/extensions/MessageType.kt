/*
 * Message categories, each carrying the color resource that snackbars use for their background.
 */
package org.dorvaren.devcheck.utils.extensions

import androidx.annotation.ColorRes
import org.dorvaren.devcheck.R

enum class MessageType(@ColorRes val color: Int) {
    ERROR(R.color.colorError),
    NOTIFICATION(R.color.colorNotification),
    SUCCESS(R.color.colorSuccess),
    WARNING(R.color.colorWarning)
}
