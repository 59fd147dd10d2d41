/*
 * Keeps the signed-in user's session in SharedPreferences: user id, username, passcode, language,
 * training mode, login time and a feedback display counter. login writes all of these in one edit,
 * and logout clears every key in the file. getAuthToken rebuilds an HTTP Basic header from the
 * stored username and passcode on each call. Two LiveData wrappers mirror training mode and
 * language, and logout calls update on both so observers see the cleared values.
 */
package org.dorvaren.devcheck.repos

import android.content.SharedPreferences

import java.util.Locale

import okhttp3.Credentials

import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.utils.Diagnostics
import org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData
import org.dorvaren.devcheck.utils.lifecycle.StringPreferencesLiveData

class PreferencesService(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val IS_TRAINING_MODE = "is_training_mode"
        private const val USER_ID = "user_id"
        private const val USER_NAME = "username"
        private const val PASS_CODE = "passcode"
        private const val LANGUAGE_ISO_CODE = "LANGUAGE_ISO_CODE"
        private const val LOGIN_TIME = "login_time"
        private const val ADHOC_FEEDBACK_DISPLAY_COUNT = "ADHOC_FEEDBACK_DISPLAY_COUNT"
    }

    val isTrainingModeAsLiveData = BooleanPreferencesLiveData(
        sharedPreferences,
        IS_TRAINING_MODE,
        false
    )

    /**
     * The default here is an empty string, while languageIsoCode falls back to the device
     * language, so the two can differ when nothing is stored.
     */
    val languageIsoCodeAsLiveData = StringPreferencesLiveData(
        sharedPreferences,
        LANGUAGE_ISO_CODE,
        ""
    )

    val isTrainingMode: Boolean get() {
        return sharedPreferences.getBoolean(
            IS_TRAINING_MODE,
            false
        )
    }

    fun setTrainingMode(value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(IS_TRAINING_MODE, value)
            apply()
        }
        Diagnostics.setTrainingMode(value)
    }

    /**
     * The stored id reads as 0 when absent, so a cleared session counts as logged out, and so does
     * a credential whose id is 0.
     */
    val isUserLoggedIn: Boolean get() {
        return userId != 0
    }

    val userId: Int get() {
        return sharedPreferences.getInt(
            USER_ID,
            0
        )
    }

    val username: String get() {
        return sharedPreferences.getString(USER_NAME, null) ?: ""
    }

    val passcode: String get() {
        return sharedPreferences.getString(PASS_CODE, null) ?: ""
    }

    fun setPasscode(
        value: String
    ) {
        with(sharedPreferences.edit()) {
            putString(PASS_CODE, value)
            apply()
        }
    }

    /**
     * The device language is used only when the key is absent; a stored empty string is returned
     * as it is.
     */
    val languageIsoCode: String get() {
        return sharedPreferences.getString(LANGUAGE_ISO_CODE, null)
            ?: Locale.getDefault().language
    }

    val loginTime: Long get() {
        return sharedPreferences.getLong(
            LOGIN_TIME,
            0
        )
    }

    /**
     * Reset to 0 on every login and removed by logout.
     */
    var adhocFeedbackDisplayCount: Int get() {
        return sharedPreferences.getInt(
            ADHOC_FEEDBACK_DISPLAY_COUNT,
            0
        )
    }

    set(value) {
        with(sharedPreferences.edit()) {
            putInt(
                ADHOC_FEEDBACK_DISPLAY_COUNT,
                value
            )
            apply()
        }
    }

    fun login(credential: Credential) {
        with(sharedPreferences.edit()) {
            putInt(USER_ID, credential.userId)
            // The username is lowercased before it is stored, so the auth header always carries
            // the lowercased name.
            putString(USER_NAME, credential.username.toLowerCase())
            putString(PASS_CODE, credential.passcode)
            putString(LANGUAGE_ISO_CODE, credential.languageIsoCode)
            // Stored as epoch milliseconds; loginTime reads 0 once logout has cleared it.
            putLong(
                LOGIN_TIME,
                System.currentTimeMillis()
            )
            putInt(
                ADHOC_FEEDBACK_DISPLAY_COUNT,
                0
            )
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the getters see the new session right away.
            apply()
        }
        Diagnostics.setUserIdentifier(credential.userId.toString())
    }

    fun logout() {
        with(sharedPreferences.edit()) {
            // This removes every key, including training mode and the feedback counter, not only
            // the credentials.
            clear()
            apply()
        }
        isTrainingModeAsLiveData.update()
        languageIsoCodeAsLiveData.update()
        Diagnostics.setUserIdentifier("null")
        Diagnostics.setProjectId(-1)
    }

    /**
     * Returns null unless both username and passcode are stored; otherwise okhttp's
     * Credentials.basic turns, for example, "ana" and "1234" into "Basic " followed by base64 of
     * "ana:1234".
     */
    fun getAuthToken(): String? {
        val username = sharedPreferences.getString(USER_NAME, null)
            ?: return null
        val password = sharedPreferences.getString(PASS_CODE, null)
            ?: return null
        return Credentials.basic(username, password)
    }
}
