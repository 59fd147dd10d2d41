/*
 * Gives the set-passcode screen its translated labels and empty-passcode error, resolved once at
 * construction, and passes the new passcode to LoginRepo. The fragment also calls translate to
 * render keyed errors.
 */
package org.dorvaren.devcheck.login.setpasscode

import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.LoginRepo
import org.dorvaren.devcheck.repos.TranslationRepo

class SetPasscodeViewModel(private val translationRepo: TranslationRepo, private val loginRepo: LoginRepo) : ViewModel() {

    val passcode = translate("passcode", R.string.passcode)
    val ok = translate("ok", android.R.string.ok)

    val empty_passcode_error = translate("empty_passcode_error", R.string.empty_passcode_error)

    fun setNewPasscode(passcode: String) = loginRepo.setNewPasscode(passcode)

    /**
     * Unlike the login view model, this passes no language code and takes no transform.
     */
    fun translate(key: String, stringRes: Int) = translationRepo.getTranslation(key, stringRes)

    fun translate(key: String, default: String) = translationRepo.getTranslation(key, default)

}
