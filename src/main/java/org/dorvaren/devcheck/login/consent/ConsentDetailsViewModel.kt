/*
 * Holds the consent being shown and maps its type to a translated title. "privacyPolicy" gets the
 * privacy policy text, and any other type, or a null consent, gets terms and conditions.
 * Translations are looked up by key and fallback resource only, with no language code.
 */
package org.dorvaren.devcheck.login.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.repos.TranslationRepo

class ConsentDetailsViewModel(
        private val translationRepo: TranslationRepo
) : ViewModel() {
    val consent = MutableLiveData<Consent>()

    private val terms_and_conditions = translate("terms_and_conditions", R.string.terms_and_conditions)
    private val privacy_policy = translate("privacy_policy", R.string.privacy_policy)

    val title: LiveData<String> = Transformations.switchMap(consent) {
        when (it?.type) {
            "privacyPolicy" -> privacy_policy
            else -> terms_and_conditions
        }
    }

    fun translate(key: String, resId: Int) = translationRepo.getTranslation(key, resId)

}
