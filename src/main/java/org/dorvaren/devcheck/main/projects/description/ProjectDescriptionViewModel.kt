/*
 * Builds the six detail rows for one Project: each title is a LiveData from TranslationRepo looked
 * up by key with a string resource fallback, and each value comes from a project field, with null
 * numbers shown as 0. The fragment binds the list once and observes the public page title.
 */
package org.dorvaren.devcheck.main.projects.description

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.repos.TranslationRepo

class ProjectDescriptionViewModel(
        project: Project,
        context: Context,
        private val translationRepo: TranslationRepo
) : ViewModel() {
    /**
     * Kotlin runs initializers in declaration order, so these labels must stay above
     * projectDescriptionItems, which reads them.
     */
    val label_project_details = translate("label_project_details", R.string.label_project_details)
    private val project_description_title = translate("project_description_title", R.string.project_description_title)
    private val project_location_title = translate("project_location_title", R.string.project_location_title)
    private val project_budget_title = translate("project_budget_title", R.string.project_budget_title)
    private val project_beneficiaries_title = translate("project_beneficiaries_title", R.string.project_beneficiaries_title)
    private val project_donors_title = translate("project_donors_title", R.string.project_donors_title)
    private val project_implementors_title = translate("project_implementors_title", R.string.project_implementors_title)

    private fun toSafeInt(value: Int?) = value ?: 0
    private fun toSafeLong(value: Long?) = value ?: 0L
    /**
     * A null count or amount becomes "0" rather than "null".
     */
    private fun toSafeString(value: Int?) = toSafeInt(value).toString()
    private fun toSafeString(value: Long?) = toSafeLong(value).toString()

    /**
     * List order is display order; context is used here only to resolve icons and is not stored.
     * Example: value 2500 with currency EUR gives "2500 EUR", and a null value gives "0 EUR".
     */
    val projectDescriptionItems = listOf(
            ProjectDescriptionItem(context, R.drawable.ic_project_description, project_description_title, project.description),
            ProjectDescriptionItem(context, R.drawable.ic_project_location, project_location_title, project.location),
            ProjectDescriptionItem(context, R.drawable.ic_project_budget, project_budget_title, "${toSafeString(project.value)} ${project.currency}"),
            ProjectDescriptionItem(context, R.drawable.ic_project_beneficiaries, project_beneficiaries_title, toSafeString(project.numberOfBeneficiaries)),
            ProjectDescriptionItem(context, R.drawable.ic_project_donors, project_donors_title, project.donors),
            ProjectDescriptionItem(context, R.drawable.ic_project_implementors, project_implementors_title, project.implementors)
    )

    private fun translate(key: String, @StringRes fallbackRes: Int): LiveData<String> = translationRepo.getTranslation(key, fallbackRes)
}
