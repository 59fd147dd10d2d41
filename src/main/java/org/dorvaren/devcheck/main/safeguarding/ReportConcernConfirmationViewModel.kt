/*
 * Supplies the confirmation dialog's three texts as LiveData, each looked up by key in
 * TranslationRepo with a string resource passed alongside it.
 */
package org.dorvaren.devcheck.main.safeguarding

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.TranslationRepo

class ReportConcernConfirmationViewModel(
    private val translationRepo: TranslationRepo
) : ViewModel() {

    val thank_you = translate("thank_you", R.string.thank_you)
    // Doubles line breaks so paragraphs are spaced apart
    val report_concern_confirmation_body = translate(
        "report_concern_confirmation",
        R.string.report_concern_confirmation
    ) { it.replace("\n", "\n\n") }
    val report_concern_back_to_projects = translate(
        "report_concern_back_to_projects",
        R.string.report_concern_back_to_projects
    )

    /**
     * Forwards to the repository. The default mapper returns the text unchanged, so only the body
     * is transformed, for example "A\nB" becomes "A\n\nB".
     */
    private fun translate(
        key: String,
        @StringRes defaultResId: Int,
        mapper: (String) -> String = { it }
    ): LiveData<String> {
        return translationRepo.getTranslation(key, defaultResId, mapper)
    }
}
