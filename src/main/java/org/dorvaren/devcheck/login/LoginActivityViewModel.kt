/*
 * Loads translations for the device's first system locale when created. It exposes the
 * preference-backed training flag, which the activity observes, and a switch label that follows
 * that flag.
 */
package org.dorvaren.devcheck.login

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData

class LoginActivityViewModel(
        private val preferencesService: PreferencesService,
        private val translationRepo: TranslationRepo
) : ViewModel() {
    /**
     * Property initializers run in declaration order, so this must stay above the init block and
     * the translate fields that read it.
     */
    private val languageCode = Resources.getSystem().configuration.locales[0].toLanguageTag()

    init {
        translationRepo.getTranslations(languageCode)
    }

    private val isTrainingMode = preferencesService.isTrainingModeAsLiveData

    private val training_off = translate("training_off", R.string.training_off)
    private val training_on = translate("training_on", R.string.training_on)
    /**
     * Picks one of two prebuilt LiveData, so a null or false flag shows the "off" label.
     */
    val training_mode_switch: LiveData<String> = Transformations.switchMap(isTrainingMode) {
        when (it) {
            true -> training_on
            else -> training_off
        }
    }

    fun isTrainingMode(): BooleanPreferencesLiveData = isTrainingMode

    fun setTrainingMode(isTrainingMode: Boolean) {
        preferencesService.setTrainingMode(isTrainingMode)
    }

    private fun translate(key: String, resId: Int) = translationRepo.getTranslation(languageCode, key, resId)
}
