/*
 * Exposes one boolean preference as observable data, reading it with getBoolean and falling back
 * to the default when the key is absent.
 */
package org.dorvaren.devcheck.utils.lifecycle

import android.content.SharedPreferences

class BooleanPreferencesLiveData(sharedPreferences: SharedPreferences, name: String, default: Boolean) : PreferenceLiveData<Boolean>(sharedPreferences, name, default) {
    override fun getValue(sharedPreferences: SharedPreferences, key: String, default: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }
}
