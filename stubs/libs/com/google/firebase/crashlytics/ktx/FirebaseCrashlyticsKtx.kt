// Stand-in for the Firebase Crashlytics ktx entry point (com.google.firebase.crashlytics.ktx.crashlytics),
// which no registry here serves. Not the library: only the property the app reads.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The FirebaseCrashlytics instance. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
