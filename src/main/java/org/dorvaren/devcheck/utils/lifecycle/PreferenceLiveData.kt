/*
 * Base class that mirrors one SharedPreferences key as LiveData, rereading it on activation and on
 * each change to that key while observed; subclasses supply the typed read.
 */
package org.dorvaren.devcheck.utils.lifecycle

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

abstract class PreferenceLiveData<T>(private val sharedPreferences: SharedPreferences, private val name: String, private val default: T) : MutableLiveData<T>() {

    private val sharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == name) {
            update()
        }
    }

    fun update() {
        value = getValue(sharedPreferences, name, default)
    }

    protected abstract fun getValue(sharedPreferences: SharedPreferences, key: String, default: T): T

    /**
     * Rereading here picks up changes made while inactive, because the listener is registered only
     * between onActive and onInactive.
     */
    override fun onActive() {
        super.onActive()
        update()
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        super.onInactive()
    }
}
