/*
 * Builds the data for a project progress screen: a translated title and six ProjectProgressItem
 * rows, each pairing a project-wide total with the monitor's own count. Every label comes from
 * translate, which passes a string key, an R.string id and an optional transform to
 * TranslationRepo. The contribution label's transform inserts the monitor's display name, which is
 * built from the credentials. All values are computed once in property initializers during
 * construction, so they are never recomputed afterwards. A missing MonitoringDetails or a missing
 * count shows as "0".
 */
package org.dorvaren.devcheck.main.projects.progress

import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.repos.TranslationRepo

class ProjectProgressViewModel(
    credentials: Credential,
    monitoringDetails: Project.MonitoringDetails?,
    private val translationRepo: TranslationRepo
) : ViewModel() {

    /**
     * Maps null to 0, so an absent count shows as a number and not as "null"; for example, null
     * becomes 0 and 12 stays 12.
     */
    private fun Int?.toSafeInt(): Int = if (this != null) this else 0
    private fun Int?.toSafeString(): String = this.toSafeInt().toString()

    /**
     * Joins the non-empty name parts with one space, so ("Ana", "") gives "Ana" and two empty
     * parts give an empty string. Parts made only of spaces are kept, because the filter drops
     * only empty strings. This is declared before the contribution label because property
     * initializers run in order, and a transform invoked during construction would otherwise read
     * name before it is set.
     */
    private val name:String = listOf(credentials.firstName, credentials.lastName)
        .filter { it.isNotEmpty() }
        .joinToString(" ")

    val translatedLabelViewProjectProgress =
        translate(key = "label_view_project_progress", resId = R.string.label_view_project_progress)

    private val translatedMonitoringDetailsTotalCommunitySurveys = translate(
        key = "monitoring_details_total_community_surveys",
        resId = R.string.monitoring_details_total_community_surveys
    )
    private val translatedMonitoringDetailsTotalSupportDocuments = translate(
        key = "monitoring_details_total_support_documents",
        resId = R.string.monitoring_details_total_support_documents
    )
    private val translatedMonitoringDetailsTotalProblemReported = translate(
        key = "monitoring_details_total_problem_reported",
        resId = R.string.monitoring_details_total_problem_reported
    )
    private val translatedMonitoringDetailsTotalFixesReported = translate(
        key = "monitoring_details_total_problem_fixed",
        resId = R.string.monitoring_details_total_problem_fixed
    )
    private val translatedMonitoringDetailsTotalProblemConfirmed = translate(
        key = "monitoring_details_total_problem_confirmed",
        resId = R.string.monitoring_details_total_problem_confirmed
    )
    private val translatedMonitoringDetailsTotalFixesConfirmed = translate(
        key = "monitoring_details_total_fixed_confirmed",
        resId = R.string.monitoring_details_total_fixes_confirmed
    )
    private val translatedMonitoringDetailsMonitorContribution = translate(
        key = "monitoring_details_monitor_contribution",
        resId = R.string.monitoring_details_monitor_contribution
    ) {
        // Replaces the exact, case-sensitive placeholder [MONITOR NAME] with name; replace returns
        // a text that lacks the placeholder unchanged.
        it.replace(
            oldValue = "[MONITOR NAME]",
            newValue = name,
            ignoreCase = false
        )
    }

    /**
     * The six rows are in a fixed display order and all reuse the same contribution label. The ?.
     * chain together with toSafeString turns a null monitoringDetails into "0" for every value.
     */
    val projectProgressItems = listOf(
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalCommunitySurveys,
            totalValue = monitoringDetails?.totalCommunitySurveys.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorCommunitySurveys.toSafeString()
        ),
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalSupportDocuments,
            totalValue = monitoringDetails?.totalSupportDocuments.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorSupportDocuments.toSafeString()
        ),
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalProblemReported,
            totalValue = monitoringDetails?.totalProblemsReported.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorProblemsReported.toSafeString()
        ),
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalFixesReported,
            totalValue = monitoringDetails?.totalProblemsFixed.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorProblemsFixed.toSafeString()
        ),
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalProblemConfirmed,
            totalValue = monitoringDetails?.totalProblemConfirm.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorProblemConfirm.toSafeString()
        ),
        ProjectProgressItem(
            totalLabel = translatedMonitoringDetailsTotalFixesConfirmed,
            totalValue = monitoringDetails?.totalFixedConfirm.toSafeString(),
            monitorLabel = translatedMonitoringDetailsMonitorContribution,
            monitorValue = monitoringDetails?.monitorFixedConfirm.toSafeString()
        ),
    )

    /**
     * The default transform returns its input unchanged, so only callers that pass a lambda, like
     * the contribution label, alter the text.
     */
    private fun translate(key: String, resId: Int, transform: (String)->String={it}) =
        translationRepo.getTranslation(key, resId, transform)
}
