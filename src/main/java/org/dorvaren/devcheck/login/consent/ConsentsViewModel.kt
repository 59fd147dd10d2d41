/*
 * Supplies the consent screen with its data and text. Translated labels are exposed as LiveData
 * built from a translation key and a string-resource fallback. The consent list comes straight
 * from ConsentRepo. Acceptance is recorded through AuthenticationRepo against the user id held in
 * PreferencesService.
 */
package org.dorvaren.devcheck.login.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.repos.AuthenticationRepo
import org.dorvaren.devcheck.repos.ConsentRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo

class ConsentsViewModel(private val preferencesService: PreferencesService, private val translationRepo: TranslationRepo, private val consentRepo: ConsentRepo, private val authenticationRepo: AuthenticationRepo) : ViewModel() {
    /**
     * Each of these labels is created once, when the view model is constructed, and the layout and
     * fragment observe them for the lifetime of the view model.
     */
    val consents_toolbar_title: LiveData<String> = translate("consents_toolbar_title", R.string.consents_toolbar_title)
    val consents_title: LiveData<String> = translate("consents_title", R.string.consents_title)
    val consents_and: LiveData<String> = translate("consents_and", R.string.consents_and)
    val terms_and_conditions: LiveData<String> = translate("terms_and_conditions", R.string.terms_and_conditions)
    val privacy_policy: LiveData<String> = translate("privacy_policy", R.string.privacy_policy)
    val yes: LiveData<String> = translate("Yes", R.string.yes)
    val consents_not_retrieved: LiveData<String> = translate("consents_not_retrieved", R.string.consents_not_retrieved)

    /**
     * Returns the repository's LiveData directly. The fragment calls this each time its view is
     * created.
     */
    fun getConsents(): LiveData<ApiResponse<List<Consent>>> {
        return consentRepo.getAll()
    }

    /**
     * The user id is read from preferencesService at call time rather than being stored, so it
     * reflects the current value.
     */
    fun updateTermsAndConditionsVersionForUserId(termsAndConditionsVersion: Int) {
        authenticationRepo.updateTermsAndConditionsVersionForUserId(termsAndConditionsVersion, preferencesService.userId)
    }

    fun updatePrivacyPolicyVersionForUserId(privacyPolicyVersion: Int) {
        authenticationRepo.updatePrivacyPolicyVersionForUserId(privacyPolicyVersion, preferencesService.userId)
    }

    /**
     * Two overloads differ only in the fallback: a string resource id here, and literal text
     * below. This allows error keys to carry either kind of default.
     */
    fun translate(key: String, default: Int): LiveData<String> {
        return translationRepo.getTranslation(key, default)
    }

    fun translate(key: String, default: String): LiveData<String> {
        return translationRepo.getTranslation(key, default)
    }
}
