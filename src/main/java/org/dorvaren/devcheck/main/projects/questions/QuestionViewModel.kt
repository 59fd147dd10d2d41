/*
 * Turns the question being shown and the answer picked for it into view flags and localized labels
 * for a question screen. The view sets question and answer. Each derived LiveData is a
 * Transformations.map or switchMap over one of them, so it recomputes only when that source
 * changes while it is observed. Labels are fetched from TranslationRepo by key, with a string
 * resource id passed alongside, and can be reshaped by an optional transform.
 */
package org.dorvaren.devcheck.main.projects.questions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.AnswerType
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.repos.TranslationRepo

class QuestionViewModel(
    private val translationRepo: TranslationRepo
) : ViewModel() {
    /**
     * Source for the image and answer-layout flags; each mapping below accepts a null question.
     */
    val question = MutableLiveData<Project.Question>()

    /**
     * False for a null question, a null path or an empty path.
     */
    val hasImage: LiveData<Boolean> =
        Transformations.map(question) { q ->
            !q?.imagePath.isNullOrEmpty()
        }
    /**
     * Exactly one answer selects the free-text layout; a question with no answers makes both this
     * flag and showAnswers false.
     */
    val showOpenAnswer: LiveData<Boolean> = Transformations.map(question) { q ->
        q?.answers.orEmpty().size == 1
    }
    val showAnswers: LiveData<Boolean> = Transformations.map(question) { q ->
        q?.answers.orEmpty().size > 1
    }

    /**
     * Source for answerType and the attachment flag.
     */
    val answer = MutableLiveData<Project.Answer>()
    private val answerType: LiveData<AnswerType?> = Transformations.map(answer) {
        it?.answerTypeEnum
    }
    /**
     * Shown for both problem and solution answers; a null answer type hides it.
     */
    val showReportSection: LiveData<Boolean> = Transformations.map(answerType){ answer ->
        answer == AnswerType.IS_SOLUTION || answer == AnswerType.IS_PROBLEM
    }
    val showSolutionSection: LiveData<Boolean> = Transformations.map(answerType){ answer ->
        answer == AnswerType.IS_SOLUTION
    }
    /**
     * Passes allowUpload through as is, so a null answer yields null rather than false.
     */
    val showAttachmentSection: LiveData<Boolean?> = Transformations.map(answer){
        it?.allowUpload
    }

    val open_answer_hint = translate("open_answer_hint", R.string.open_answer_hint)
    private val problem_reported_description = translate("problem_reported_description", R.string.problem_reported_description)
    private val solution_reported_description = translate("solution_reported_description", R.string.solution_reported_description)
    /**
     * switchMap swaps between two translation LiveData that are created once. IS_SOLUTION picks
     * the solution text, and any other type, null included, falls back to the problem text.
     */
    val tv_problem_reported_title: LiveData<String> = Transformations.switchMap(answerType){ answer ->
        if (answer == AnswerType.IS_SOLUTION){
            solution_reported_description
        }
        else{
            problem_reported_description
        }
    }
    val report_problem_question_hint = translate("report_problem_question_hint", R.string.report_problem_question_hint)
    val attach_image = translate("attach_image", R.string.attach_image)
    val possible_solutions_pick_title = translate("possible_solutions_pick_title", R.string.possible_solutions_pick_title)
    val btn_attach = translate("btn_attach", R.string.btn_attach)
    val document_attach = translate("document_attach", R.string.document_attach)
    val next = translate("next", R.string.next)
    val btn_previous = translate("btn_previous", R.string.btn_previous)
    val select_answer_to_continue = translate("select_answer_to_continue", R.string.select_answer_to_continue)
    val question_set_completed = translate("question_set_completed", R.string.question_set_completed)
    val remove_image_to_continue = translate("remove_image_to_continue", R.string.remove_image_to_continue)
    /**
     * Fills every XYZ placeholder after translation, so "Up to XYZ files" becomes "Up to 10
     * files".
     */
    val max_docs = translate("max_docs", R.string.max_docs){it.replace("XYZ", "10")}

    /**
     * The default transform returns the text unchanged; key, resource id and transform are all
     * forwarded to the repo.
     */
    private fun translate(key: String, resId: Int, transform: (String)->String = {it}) : LiveData<String>{
        return translationRepo.getTranslation(key, resId, transform)
    }
}
