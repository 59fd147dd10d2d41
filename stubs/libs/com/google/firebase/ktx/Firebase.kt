// Stand-in for com.google.firebase.ktx.Firebase (Firebase common ktx), which no registry here serves.
// Not the library: only the receiver object the app's Crashlytics calls go through.
package com.google.firebase.ktx

/** Entry point that the Firebase ktx extension properties hang on. */
object Firebase
