/*
 * Drives one ad hoc feedback question screen from the `question` LiveData. Derived LiveData pick
 * which answer UI is visible (no answers, open text, a list or a rating scale) and build the
 * rating labels and which rating options are enabled. Each submit method clears the selection and
 * comments on every answer, marks the chosen answer, stores it as `selectedAnswer`, then calls
 * `navigate()`. `navigate()` posts one `QuestionDirections` value to `navigationEvent`.
 */
package org.dorvaren.devcheck.main.adhocfeedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import kotlin.math.roundToInt
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.main.adhocfeedback.adapters.AnswersAdapter
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.QuestionType
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.QuestionDirections
import org.dorvaren.devcheck.utils.lifecycle.combine
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData

class AdhocFeedbackViewModel(private val translationRepo: TranslationRepo) : ViewModel() {
    val question = MutableLiveData<AdhocFeedback.Question>()

    val openAnswer = MutableLiveData<String>()
    /**
     * A new adapter is built each time the question changes, and tapping an answer goes to
     * `submitAnswer`.
     */
    val answerAdapter = question.map { question ->
        AnswersAdapter(question?.answers ?: emptyList()) { answer -> submitAnswer(answer) }
    }

    val showImage = question.map { question -> question?.imagePath?.isNotEmpty() == true }
    /**
     * For `QuestionType.NONE`, the answer count picks the panel: 0 shows the no-answers view,
     * exactly 1 the open text field, and more than 1 the list. A null question yields null.
     */
    val showNoAnswers = question.map { question -> question?.let { it.questionType == QuestionType.NONE && it.answers.isEmpty() } }
    val showOpenAnswer = question.map { question -> question?.let { it.questionType == QuestionType.NONE && it.answers.size == 1 } }
    val showAnswers = question.map { question -> question?.let { it.questionType == QuestionType.NONE && it.answers.size > 1 } }
    val showRatingAnswer = question.map { question -> question?.questionType == QuestionType.IS_RATINGS }

    val rating = MutableLiveData<Int>(0)
    // Rating labels are taken from the answers at the start, quarter points and end of the list
    val rating0Name = question.map { it?.answers?.firstOrNull()?.name }
    /**
     * For example, with 11 answers `lastIndex` is 10, so the labels come from indices 0, 3, 5, 8
     * and 10. `roundToInt` rounds 2.5 up to 3 and 7.5 up to 8.
     */
    val rating1Name = question.map { it?.answers?.getOrNull(((it.answers.lastIndex) * 0.25f).roundToInt())?.name }
    val rating2Name = question.map { it?.answers?.getOrNull(((it.answers.lastIndex) * 0.50f).roundToInt())?.name }
    val rating3Name = question.map { it?.answers?.getOrNull(((it.answers.lastIndex) * 0.75f).roundToInt())?.name }
    val rating4Name = question.map { it?.answers?.lastOrNull()?.name }
    /**
     * Answer names are read as numbers, and a non-numeric name gives null.
     */
    private val rating0 = rating0Name.map { it?.to_int() }
    private val rating1 = rating1Name.map { it?.to_int() }
    private val rating2 = rating2Name.map { it?.to_int() }
    private val rating3 = rating3Name.map { it?.to_int() }
    private val rating4 = rating4Name.map { it?.to_int() }
    /**
     * This is the numeric span of the scale, with a missing end counted as 0. Names "1" to "10"
     * give 9.
     */
    val ratingExtents = combine(rating0, rating4) { rating0, rating4 ->
        (rating4 ?: 0) - (rating0 ?: 0)
    }
    /**
     * `rating` is an offset from the first answer's value. With `rating` 2 and a first value of 1,
     * options valued up to 3 are enabled.
     */
    val canSelectRating0 = combine(rating, rating0) { rating, rating0 ->
        can_select_rating(rating, rating0, rating0)
    }
    val canSelectRating1 = combine(rating, rating0, rating1) { rating, rating0, rating1 ->
        can_select_rating(rating, rating0, rating1)
    }
    val canSelectRating2 = combine(rating, rating0, rating2) { rating, rating0, rating2 ->
        can_select_rating(rating, rating0, rating2)
    }
    val canSelectRating3 = combine(rating, rating0, rating3) { rating, rating0, rating3 ->
        can_select_rating(rating, rating0, rating3)
    }
    val canSelectRating4 = combine(rating, rating0, rating4) { rating, rating0, rating4 ->
        can_select_rating(rating, rating0, rating4)
    }

    val navigationEvent = SingleEmitLiveData<QuestionDirections>()

    /**
     * Each label is looked up by key in `translationRepo`, with the string resource id passed
     * along.
     */
    val open_answer_hint = translate("open_answer_hint", R.string.open_answer_hint)
    val next = translate("next", R.string.next)

    private fun navigate() {
        val q = question.value
        val directions = when {
            // With no question or no answers, the flow ends.
            q == null || q.answers.isEmpty() -> QuestionDirections.Done()
            // A skip id of 0 gives `Next` with the current question's id and 1. Any other skip id
            // gives `Next` with that id and 0.
            q.selectedAnswer != null -> when(q.selectedAnswer?.answerSkipToId){
                0 -> QuestionDirections.Next(q.id, 1)
                else -> q.selectedAnswer?.answerSkipToId?.let { QuestionDirections.Next(it, 0) }
            }
            else -> null
        }
        // A null direction, such as when no answer is selected, also ends with `Done`.
        if (directions != null) {
            navigationEvent.value = directions
        } else {
            navigationEvent.value = QuestionDirections.Done()
        }
    }

    fun submitNoAnswers() {
        // Every answer is cleared so that no earlier selection or comment carries over.
        question.value?.answers?.forEach { answer ->
            answer.isSelected = false
            answer.comments = null
        }
        navigate()
    }

    fun submitOpenAnswer() {
        question.value?.let { question ->
            question.answers.forEach { answer ->
                answer.isSelected = false
                answer.comments = null
            }
            // The typed text is stored as the comments of the first answer.
            question.selectedAnswer = question.answers.firstOrNull()?.also { answer ->
                answer.isSelected = true
                answer.comments = openAnswer.value
            }
        }
        navigate()
    }

    fun submitRatingsAnswer() {
        question.value?.let { question ->
            question.answers.forEach { answer ->
                answer.isSelected = false
                answer.comments = null
            }
            val rating = rating.value ?: 0
            // The offset is turned back into an absolute value. With `rating` 3 and a first answer
            // of "1", the value is 4, and the last answer in list order whose numeric name is at
            // most 4 is chosen. If none matches, `selectedAnswer` becomes null.
            val selectedRating = rating + (rating0.value ?: 0)
            question.selectedAnswer = question.answers.lastOrNull { it.name?.to_int()?.let { it <= selectedRating } == true }?.also { answer ->
                answer.isSelected = true
            }
        }
        navigate()
    }

    internal fun submitAnswer(answer: AdhocFeedback.Answer) {
        question.value?.let { question ->
            question.answers.forEach { answer ->
                answer.isSelected = false
                answer.comments = null
            }
            // The given answer is marked after the clearing loop, so it stays selected even when
            // it is in the list.
            answer.isSelected = true
            question.selectedAnswer = answer
        }
        navigate()
    }

    /**
     * Returns null for text that is not an integer, so labels like "Poor" are skipped.
     */
    private fun String.to_int() = try {
        Integer.parseInt(this)
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * Returns false when any input is null.
     */
    private fun can_select_rating(rating : Int?, minRating : Int?, optionRating : Int?) : Boolean{
        return rating != null && minRating != null && optionRating != null && optionRating <= rating + minRating
    }

    private fun translate(key: String, id: Int, transform: (String) -> String = { it }) =
        translationRepo.getTranslation(key, id, transform)

}
