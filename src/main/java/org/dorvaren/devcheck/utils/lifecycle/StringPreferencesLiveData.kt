/*
 * Exposes one string preference as observable data; a missing key makes getString return null,
 * which is then replaced by the given default.
 */
package org.dorvaren.devcheck.utils.lifecycle

import android.content.SharedPreferences

class StringPreferencesLiveData(sharedPreferences: SharedPreferences, name: String, default: String) : PreferenceLiveData<String>(sharedPreferences, name, default) {
    override fun getValue(sharedPreferences: SharedPreferences, key: String, default: String): String {
        return sharedPreferences.getString(key, null) ?: default
    }
}
