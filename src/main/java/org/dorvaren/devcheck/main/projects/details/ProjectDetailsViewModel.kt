/*
 * Backs a project details screen with LiveData built from the selected project, translated labels
 * and the state of background answer uploads. All work tagged for answer uploads is reduced to one
 * summary state, and the upload flags and the status label are mapped from it. Each value set on
 * project rebuilds one QuestionCategoryItem per category. Each item combines the translated labels
 * with a live count of the user's saved answers for that category.
 */
package org.dorvaren.devcheck.main.projects.details

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.models.QuestionCategoryType
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.ProjectAnswersRepo
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.lifecycle.combine

class ProjectDetailsViewModel(
    @SuppressLint("StaticFieldLeak") val context: Context,
    private val preferencesService: PreferencesService,
    private val translationRepo: TranslationRepo,
    private val adhocFeedbackRepo: AdhocFeedbackRepo,
    private val projectAnswersRepo: ProjectAnswersRepo
) : ViewModel() {
    val project = MutableLiveData<Project>()

    // Upload work info and status.

    private val uploadWorkInfos: LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context)
            .getWorkInfosByTagLiveData("upload_answers_work_tag")

    /**
     * Reduces all tagged work to one state. An empty list gives null. Any running work gives
     * RUNNING. If every entry has finished (succeeded, failed or cancelled), the result is
     * SUCCEEDED, even when some failed. Any other mix, such as ENQUEUED plus SUCCEEDED, gives
     * ENQUEUED.
     */
    private val uploadStatus: LiveData<WorkInfo.State?> = uploadWorkInfos.map {
        when {
            it.isNullOrEmpty() -> null
            it.any { upload -> upload.state == WorkInfo.State.RUNNING } -> WorkInfo.State.RUNNING
            it.all { upload -> upload.state.isFinished } -> WorkInfo.State.SUCCEEDED
            else -> WorkInfo.State.ENQUEUED
        }
    }

    /**
     * Stays true while any tagged work info exists, finished ones included, until it is pruned.
     */
    val hasUploads: LiveData<Boolean> = uploadStatus.map { it != null }

    val isUploading: LiveData<Boolean> = uploadStatus.map { it == WorkInfo.State.RUNNING }

    /**
     * pruneWork drops finished work from WorkManager's records, so finished uploads leave
     * uploadWorkInfos and hasUploads can turn false.
     */
    fun clearUploads() {
        WorkManager.getInstance(context).pruneWork()
    }

    val isFinished: LiveData<Boolean> = uploadStatus.map { it == WorkInfo.State.SUCCEEDED }

    // Translations.

    val label_project_details = translate("label_project_details", R.string.label_project_details)
    val project_details_hint_text =
        translate("project_details_hint_text", R.string.project_details_hint_text)
    val view_project_progress =
        translate("view_project_progress", R.string.view_project_progress)
    val open_in_browser = translate("open_in_browser", R.string.open_in_browser)
    val submit_button_title =
        translate("submit_button_title", R.string.submit_button_title)
    val label_additional_monitors =
        translate("label_additional_monitors", R.string.label_additional_monitors)
    val cannot_submit_answers =
        translate("cannot_submit_answers", R.string.cannot_submit_answers)
    val project_without_additional_monitors =
        translate(
            "project_without_additional_monitors",
            R.string.project_without_additional_monitors
        )
    val question_set_completed =
        translate("question_set_completed", R.string.question_set_completed)
    val no_questions =  translate("no_questions", R.string.no_questions)
    private val information_label = translate("information_label", R.string.information_label)
    private val community_label = translate("community_label", R.string.community_label)
    private val upload_enqueued = translate("upload_enqueued", R.string.upload_enqueued)
    private val upload_running = translate("upload_running", R.string.upload_running)
    private val upload_finished = translate("upload_finished", R.string.upload_finished)
    /**
     * Uses the question_set_completed resource under its own translation key.
     */
    private val accessibility_is_complete = translate("accessibility_is_complete", R.string.question_set_completed)
    private val accessibility_is_not_complete = translate("accessibility_is_not_complete", R.string.question_set_not_completed)

    // Upload info.

    val upload_status = combine(
        uploadStatus,
        upload_enqueued,
        upload_running,
        upload_finished
    ) { state, enqueued: String?, running: String?, finished: String? ->
        when (state) {
            // Any state outside these three, including null when there are no uploads, gives no
            // text. upload_status reads these label fields, so it must stay below them in
            // declaration order; otherwise they would still be null when its initializer runs.
            WorkInfo.State.ENQUEUED -> enqueued
            WorkInfo.State.RUNNING -> running
            WorkInfo.State.SUCCEEDED -> finished
            else -> null
        }
    }

    /**
     * Passes the translation key and the string resource id to translationRepo; the result is used
     * as LiveData of a string.
     */
    private fun translate(name: String, id: Int) = translationRepo.getTranslation(name, id)

    // Category items.

    inner class QuestionCategoryItem(
        project: Project,
        val category: Project.QuestionCategory,
        information_label: LiveData<String>,
        community_label: LiveData<String>
    ) {
        // Recomputed whenever either label emits, since QuestionCategoryType.from takes both texts
        // along with the category.
        val categoryType =
            combine(information_label, community_label) { information: String?, community: String? ->
                QuestionCategoryType.from(context, category, information, community)
            }

        // Counts saved answers for this user, mode, project, question set and category. userId and
        // isTrainingMode are read only once, when the item is built.
        private val completedCount =
            projectAnswersRepo.getCountByUserAndQuestionCategoryAsLiveData(
                preferencesService.userId,
                preferencesService.isTrainingMode,
                project.id,
                project.questionSet.id,
                category.id
            )

        val canShowCount = categoryType.map { it == QuestionCategoryType.ASK_THE_COMMUNITY }

        // A count is exposed only for ASK_THE_COMMUNITY categories; every other type yields null.
        val count = combine(categoryType, completedCount) { type: QuestionCategoryType?, count: Int? ->
            if (type == QuestionCategoryType.ASK_THE_COMMUNITY) count else null
        }

        // For example, 1500 gives "999+", 42 gives "42", and 0 or null gives no badge text.
        val countText = count.map {
            when {
                it == null ->
                    null

                it > 999 ->
                    "999+"

                it > 0 ->
                    "$it"

                else ->
                    null
            }
        }

        // True only for a category that is not ASK_THE_COMMUNITY and has at least one saved
        // answer. A community category is never complete.
        val isComplete = combine(categoryType, completedCount) { type: QuestionCategoryType?, count: Int? ->
            type != QuestionCategoryType.ASK_THE_COMMUNITY && count != null && count > 0
        }

        // Stays null until isComplete has a value, then picks the matching accessibility text.
        val isCompleteDescription = combine(
            isComplete, accessibility_is_complete, accessibility_is_not_complete
        ) { isComplete: Boolean?, complete: String?, notComplete: String? ->
            when (isComplete) {
                true ->
                    complete

                false ->
                    notComplete

                else ->
                    null
            }
        }
    }

    /**
     * Every new project value builds fresh items, each with its own LiveData sources. A null
     * project gives a null list.
     */
    val categoryItems = project.map { project ->
        project?.let { project ->
            project.questionSet.questionsCategories.map {
                QuestionCategoryItem(project, it, information_label, community_label)
            }
        }
    }

    /**
     * Returns feedback ids only when the stored display count equals the post-submit phase, and
     * returns null otherwise.
     */
    fun findUnansweredFeedbackIds(userId: Int): LiveData<AdhocFeedbackRepo.UnansweredIds>? =
        if (preferencesService.adhocFeedbackDisplayCount == AdhocFeedback.SESSION_DISPLAY_PHASE_POST_SUBMIT) {
            // Raising the counter here means a second call no longer matches the phase value,
            // unless the count is changed somewhere else.
            preferencesService.adhocFeedbackDisplayCount += 1
            adhocFeedbackRepo.findUnansweredFeedbackIds(userId)
        }
        else null
}
