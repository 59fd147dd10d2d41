/*
 * Holds the state of one question category in one user's ad hoc feedback. The feedback, the
 * category, the title, the question count and the progress percent are all derived from the
 * repository's live feedback list, while position tracks the current question. navigate turns
 * QuestionDirections into cancel, done or next. Cancel and done emit feedbackEvent first, then
 * update the category and save the whole feedback; done also submits it.
 */
package org.dorvaren.devcheck.main.adhocfeedback

import android.icu.text.NumberFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.QuestionDirections
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import org.dorvaren.devcheck.utils.lifecycle.combine

class AdhocFeedbacksViewModel(
    private val preferencesService: PreferencesService,
    private val adhocFeedbackRepo: AdhocFeedbackRepo,
    private val translationRepo: TranslationRepo,
    private val userId: Int,
    private val feedbackId: Int,
    private val categoryId: Int,
) : ViewModel() {
    private val adhocFeedbacks = adhocFeedbackRepo.getFeedbacksByUserIdAsLiveData(userId)
    /**
     * This is null when the list is null or no feedback has the id, and every value derived from
     * it is then null too.
     */
    val adhocFeedback = adhocFeedbacks.map { adhocFeedbacks ->
        adhocFeedbacks?.firstOrNull { it.id == feedbackId }
    }

    val questionCategory = adhocFeedback.map {
        it?.questionSet?.questionsCategories?.firstOrNull { cat ->
            cat.id == categoryId
        }
    }

    val title = questionCategory.map { it?.name }
    val position = MutableLiveData(0)
    val itemCount = questionCategory.map {
        it?.questions?.size
    }
    val percent = combine(position, itemCount){ p, c ->
        var n = (p ?: 0) * 100.0 / (c ?: -1).coerceAtLeast(1)
        val fmt = NumberFormat.getPercentInstance()
        fmt.format(n / 100.0)
    }

    val feedbackEvent = SingleEmitLiveData<FeedBackEvent>()

    val action_skip =
        translate("adhoc_feedback_skip", R.string.adhoc_feedback_skip)

    fun navigate(
        directions: QuestionDirections,
    ) {
        when (directions) {
            is QuestionDirections.Done -> onDirectionsDone()
            is QuestionDirections.Next -> onDirectionsNext(directions)
            is QuestionDirections.Cancel -> onDirectionCancel()
        }
    }

    fun onDirectionCancel() {
        // The event is set before the category is changed, so the dialog is told to close even
        // when no category is loaded.
        feedbackEvent.value = FeedBackEvent.CANCEL
        questionCategory.value?.run {
            // If the category is loaded, it is reset and its sessionDisplayCount is raised by one
            // before the feedback is saved.
            reset()
            sessionDisplayCount += 1
            adhocFeedbackRepo.saveFeedback(userId, adhocFeedback.value!!)
        }
    }

    private fun onDirectionsDone() {
        feedbackEvent.value = FeedBackEvent.DONE

        questionCategory.value?.let { cat ->
            preferencesService.adhocFeedbackDisplayCount = AdhocFeedback.SESSION_DISPLAY_PHASE_DISABLE
            cat.isComplete = true
            adhocFeedbackRepo.saveFeedback(userId, adhocFeedback.value!!)
            val isTrainingMode = preferencesService.isTrainingMode
            adhocFeedbackRepo.submitFeedback(userId, isTrainingMode, adhocFeedback.value!!)
        }
    }

    private fun onDirectionsNext(directions: QuestionDirections.Next) {
        // If the category or its questions are missing, this returns without any event.
        val questionCategory = questionCategory.value ?: return
        val questions = questionCategory.questions ?: return
        val index = questions.indexOfFirst { it.id == directions.questionId }
        if (index == -1) {
            onDirectionsDone()
            return
        }

        // For example, with 5 questions, index 4 and offset 1, next is 5, which is outside 0..4,
        // so the category is finished. An offset of -1 from index 0 also finishes it.
        val next = index + directions.offset
        if (next in questions.indices) {
            position.value = next
        } else {
            onDirectionsDone()
        }
    }

    /**
     * Looks up the translation by key and passes the string resource id along with it.
     */
    private fun translate(key: String, resId: Int) = translationRepo.getTranslation(key, resId)


    enum class FeedBackEvent {
        // EMPTY is never emitted in this view model.
        EMPTY,
        CANCEL,
        DONE,
    }


}
