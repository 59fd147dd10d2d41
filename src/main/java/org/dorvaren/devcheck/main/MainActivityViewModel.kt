/*
 * Provides the main screen's session, profile and label state by delegating to the preferences
 * service and three repositories. Login reads the stored username and passcode, while session
 * expiry is a LiveData shared directly with the login repository. Translation and member fetches
 * are requested only when preferences report a logged-in user. The display name is derived from
 * the credentials LiveData, and the subtitle switches its source whenever the training-mode
 * preference changes.
 */
package org.dorvaren.devcheck.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import org.dorvaren.devcheck.BuildConfig
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.repos.LoginRepo
import org.dorvaren.devcheck.repos.MembersRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData

class MainActivityViewModel(
    private val preferencesService: PreferencesService,
    private val translationRepo: TranslationRepo,
    private val loginRepo: LoginRepo,
    private val membersRepo: MembersRepo
): ViewModel() {

    val isUserLoggedIn: Boolean
        get() = preferencesService.isUserLoggedIn

    val authToken: String?
        get() = preferencesService.getAuthToken()

    val sessionExpired: MutableLiveData<Boolean> = loginRepo.sessionExpired

    /**
     * Credentials are read from preferences at call time, so a change to the stored username or
     * passcode applies to the next call.
     */
    fun login(): LiveData<ApiResponse<Credential>> = loginRepo.login(preferencesService.username, preferencesService.passcode)

    fun logout() {
        loginRepo.logout()
    }

    fun resetSessionExpiration() {
        loginRepo.resetSessionExpiration()
    }

    val credentials = MutableLiveData<Credential>()

    val name = credentials.map {
        // A null credential or empty parts are dropped before joining, e.g. firstName "Ana" with a
        // null lastName gives "Ana", and a null credential gives "".
        sequenceOf(it?.firstName, it?.lastName).filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    val isTrainingMode: BooleanPreferencesLiveData = preferencesService.isTrainingModeAsLiveData

    fun getTranslations() {
        // When logged out this returns without asking the repository for anything.
        if (preferencesService.isUserLoggedIn)
            translationRepo.getTranslations(preferencesService.languageIsoCode)
    }

    fun getMembers() {
        if (preferencesService.isUserLoggedIn) {
            membersRepo.getAll()
        }
    }

    private fun translate(key: String, defaultResId: Int) = translationRepo.getTranslation(key, defaultResId)

    /**
     * Initialized before subtitle, whose switchMap returns this LiveData while training mode is
     * on.
     */
    private val training_mode_switch =
        translate("training_mode_switch", R.string.training_mode_switch)

    val label_projects =
        translate("label_projects", R.string.label_projects)

    val label_project_details =
        translate("label_project_details", R.string.label_project_details)

    val label_report_incident =
        translate("label_report_incident", R.string.label_report_incident)

    val label_privacy =
        translate("label_privacy", R.string.label_privacy)

    val logout =
        translate("logout", R.string.logout)

    /**
     * The staging build flag wins over the preference: a staging build shows "Staging" even with
     * training mode on, while other builds show the translated switch label for true and an empty
     * string for false or null.
     */
    val subtitle = isTrainingMode.switchMap {
        when {
            BuildConfig.STAGING -> MutableLiveData("Staging")
            it == true -> training_mode_switch
            else -> MutableLiveData("")
        }
    }


}
