// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), which no
// registry here serves. Not the library and no crash-report service: the members the app calls only
// write to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/** Writes what would be attached to crash reports to the Android log. */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /** The single instance. */
    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(@NonNull String identifier) {
        Log.d(TAG, "user id: " + identifier);
    }

    public void setCustomKey(@NonNull String key, boolean value) {
        Log.d(TAG, "custom key " + key + " = " + value);
    }

    public void setCustomKey(@NonNull String key, int value) {
        Log.d(TAG, "custom key " + key + " = " + value);
    }

    /** Logs a non-fatal exception; nothing is sent anywhere. */
    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }
}
