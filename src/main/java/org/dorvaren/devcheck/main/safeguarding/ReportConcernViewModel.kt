/*
 * Supplies the translated strings for the report-concern screen, each looked up in TranslationRepo
 * by key with a bundled string resource passed alongside it.
 */
package org.dorvaren.devcheck.main.safeguarding

import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.TranslationRepo

class ReportConcernViewModel(
    private val translationRepo: TranslationRepo
) : ViewModel() {

    val label_report_incident = translate("label_report_incident", R.string.label_report_incident)
    /**
     * Doubling line breaks turns single newlines into paragraph gaps, so "a\nb" becomes "a\n\nb".
     */
    val report_concern_explainer = translate("report_concern_explainer", R.string.report_concern_explainer) { it.fixParagraphs() }
    val next = translate("next", R.string.next)


    /**
     * transform defaults to identity, so plain labels pass through unchanged.
     */
    private fun translate(key: String, resId: Int, transform: (String)->String={it}) = translationRepo.getTranslation(key, resId, transform)
    private fun String.fixParagraphs() = replace("\n", "\n\n")

}
