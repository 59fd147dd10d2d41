/*
 * Holds the form state and translated labels for the concern screen and sends the report. concern
 * and contact are MutableLiveData that the bound layout can write to. submitReport reads them
 * along with the user id and the training-mode flag from PreferencesService, then passes all four
 * to SafeguardingRepo. Each label is a LiveData from TranslationRepo, looked up by key with a
 * string resource passed alongside it.
 */
package org.dorvaren.devcheck.main.safeguarding

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.SafeguardingRepo
import org.dorvaren.devcheck.repos.TranslationRepo

class ReportConcernDetailViewModel(
    private val preferencesService: PreferencesService,
    private val safeguardingRepo: SafeguardingRepo,
    private val translationRepo: TranslationRepo
) : ViewModel() {

    val concern = MutableLiveData<String>()
    val contact = MutableLiveData<String>()


    val label_report_incident = translate("label_report_incident", R.string.label_report_incident)
    val report_concern_above_textbox = translate("report_concern_above_textbox", R.string.report_concern_above_textbox)
    val report_concern_details_of_concern = translate("report_concern_details_of_concern", R.string.report_concern_details_of_concern)
    val report_concern_helper = translate("report_concern_helper", R.string.report_concern_helper)
    /**
     * The translation key ends in a _here suffix that the property name drops.
     */
    val report_concern_contact_details = translate("report_concern_contact_details_here", R.string.report_concern_contact_details_here)
    val report_concern_contact_details_hint = translate("report_concern_contact_details_hint", R.string.report_concern_contact_details_hint)
    val submit_button_title = translate("submit_button_title", R.string.submit_button_title)

    /**
     * Only this label gets a mapper, unescapeQuote, which is applied to the text the repository
     * returns.
     */
    val empty_login_edit_text_error = translate("empty_login_edit_text_error", R.string.empty_login_edit_text_error, ::unescapeQuote)

    fun submitReport() {
        val userId = preferencesService.userId
        val trainingMode = preferencesService.isTrainingMode
        // Null fields become empty strings, so the repository always receives non-null text,
        // including for a contact field the user never touched.
        val concernText = concern.value ?: ""
        val contactText = contact.value ?: ""
        safeguardingRepo.submitReport(
            userId,
            trainingMode,
            concernText,
            contactText
        )
    }

    // Turns escaped apostrophes (\') into plain ones
    private fun unescapeQuote(text: String): String = text.replace("\\'", "'")

    private fun translate(
        key: String,
        @StringRes defaultResId: Int,
        mapper: (String) -> String = { it }
    ): LiveData<String> {
        return translationRepo.getTranslation(key, defaultResId, mapper)
    }
}
