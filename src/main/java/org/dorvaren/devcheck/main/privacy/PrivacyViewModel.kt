/*
 * Supplies the privacy screen with the stored consent of type privacyPolicy and with translated
 * strings, each looked up by key with a string resource as fallback.
 */
package org.dorvaren.devcheck.main.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.repos.ConsentRepo
import org.dorvaren.devcheck.repos.TranslationRepo

class PrivacyViewModel(private val translationRepo: TranslationRepo, consentRepo: ConsentRepo) : ViewModel() {
    val privacyPolicy: LiveData<Consent> = consentRepo.getByTypeAsLiveData("privacyPolicy")

    /**
     * Created once per view model, so the title LiveData outlives a recreated fragment view.
     */
    val label_privacy = translate("label_privacy", R.string.label_privacy)

    fun translate(key: String, defaultValue: Int): LiveData<String> = translationRepo.getTranslation(key, defaultValue)
}
