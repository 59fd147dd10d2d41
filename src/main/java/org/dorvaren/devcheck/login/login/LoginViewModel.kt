/*
 * Serves the login screen: it resolves every label and error text once, when the view model is
 * built, and forwards login, passcode-reset, credential-lookup, translation-fetch and consent
 * calls to the injected repositories. Each text goes through translate, which pairs a translation
 * key with a bundled string resource. The lookup uses the language tag of the device's first
 * system locale. That tag must be set before the label properties run.
 */
package org.dorvaren.devcheck.login.login

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.repos.AuthenticationRepo
import org.dorvaren.devcheck.repos.ConsentRepo
import org.dorvaren.devcheck.repos.LoginRepo
import org.dorvaren.devcheck.repos.TranslationRepo

class LoginViewModel(
    private val translationRepo: TranslationRepo,
    private val loginRepo: LoginRepo,
    private val authenticationRepo: AuthenticationRepo,
    private val consentRepo: ConsentRepo
) : ViewModel() {

    /**
     * Property initializers run in declaration order, so this must stay above the labels below;
     * otherwise translate would read it before it is set. The tag is in BCP 47 form, for example
     * "en-US".
     */
    private val languageCode = Resources.getSystem().configuration.locales[0].toLanguageTag()

    val login_toolbar_title = translate("login_toolbar_title", R.string.login_toolbar_title)
    val username = translate("username", R.string.username)
    val passcode = translate("passcode", R.string.passcode)
    val forgot_passcode = translate("forgot_passcode", R.string.forgot_passcode)
    val ok = translate("ok", android.R.string.ok)

    /**
     * The transform runs on the resolved text, so a stored "Can\'t" is shown as "Can't".
     */
    val empty_login_edit_text_error = translate("empty_login_edit_text_error", R.string.empty_login_edit_text_error) { unescapeQuote(it) }
    val empty_passcode_error = translate("empty_passcode_error", R.string.empty_passcode_error)

    val user_not_recognized = translate("user_not_recognized", R.string.user_not_recognized)
    val invalid_passcode = translate("invalid_passcode", R.string.invalid_passcode)

    fun login(username: String, passcode: String) = loginRepo.login(username, passcode)

    fun login(credential: Credential) {
        loginRepo.login(credential)
    }

    fun resetPasscode(username: String) = loginRepo.resetPasscode(username)

    fun getCredentialByUsername(username: String) = authenticationRepo.getByUsername(username)

    /**
     * The parameter hides the languageCode property, so this fetches for the code the caller
     * passes, not for the system locale.
     */
    fun getTranslations(languageCode: String) {
        translationRepo.getTranslations(languageCode)
    }

    fun getConsents() = consentRepo.getAll()

    /**
     * The default transform returns the text unchanged.
     */
    fun translate(key: String, stringRes: Int, transform: (s: String) -> String = { it }) =
        translationRepo.getTranslation(languageCode, key, stringRes, transform)

    fun translate(key: String, default: String, transform: (s: String) -> String = { it }) =
        translationRepo.getTranslation(languageCode, key, default, transform)

    private fun unescapeQuote(value: String): String {
        return value.replace("\\'", "'")
    }

}
