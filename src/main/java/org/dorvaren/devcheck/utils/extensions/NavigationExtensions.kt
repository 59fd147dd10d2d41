package org.dorvaren.devcheck.utils.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigate to the new nav destination via the supplied directions configuration,
 * ignoring the IllegalArgumentException thrown when the directions can't be
 * resolved from the current destination.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    // Only IllegalArgumentException is swallowed: navigation is skipped and the stack trace
    // logged.
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
