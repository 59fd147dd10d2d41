/*
 * Attaches a user id, a training-mode flag and a project id to Crashlytics and records non-fatal
 * exceptions; the values set are included with reports recorded after they are set.
 */
package org.dorvaren.devcheck.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Crashlytics wrapper
 */
object Diagnostics {

    private const val KEY_PROJECT_ID = "PROJECT_ID"
    private const val KEY_IS_TRAINING_MODE = "IS_TRAINING_MODE"

    fun setUserIdentifier(identifier: String) {
        Firebase.crashlytics.setUserId(identifier)
    }

    fun setTrainingMode(isTrainingMode: Boolean) {
        Firebase.crashlytics.setCustomKey(KEY_IS_TRAINING_MODE, isTrainingMode)
    }

    fun setProjectId(projectId: Int) {
        Firebase.crashlytics.setCustomKey(KEY_PROJECT_ID, projectId)
    }

    fun logException(t: Throwable) {
        Firebase.crashlytics.recordException(t)
    }
}
