/*
 * Converts an AdhocFeedback into AdhocFeedbackAnswers by copying ids and names down the tree from
 * question set to category, question and answer. Only categories that are complete and not yet
 * submitted are kept. The question set is stamped with the builder's submission time and a new
 * submission id. Each build() call draws one id, so calling it twice on the same instance gives
 * the same timestamp but the next counter value.
 */
package org.dorvaren.devcheck.models.helpers

import java.util.Date

import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.AdhocFeedbackAnswers

class AdhocFeedbackAnswersBuilder(
    userName: String,
    date: Date,
    private val adhocFeedback: AdhocFeedback
) : AbstractAnswersBuilder(
    userName = userName,
    date = date
) {

    fun build() = buildAnswers(adhocFeedback)

    private
    fun buildAnswers(adhocFeedback: AdhocFeedback) = AdhocFeedbackAnswers(
        adhocFeedback = buildAdhocFeedback(adhocFeedback)
    )

    private
    fun buildAdhocFeedback(adhocFeedback: AdhocFeedback) = AdhocFeedbackAnswers.AdhocFeedback(
        id = adhocFeedback.id,
        name = adhocFeedback.name,
        memberId = adhocFeedback.memberId,
        questionSet = buildQuestionSet(adhocFeedback.questionSet)
    )

    private
    /**
     * submittedAt and submissionId are read here, once for each question set.
     */
    fun buildQuestionSet(questionSet: AdhocFeedback.QuestionSet) = AdhocFeedbackAnswers.QuestionSet(
        id = questionSet.id,
        name = questionSet.name,
        questionsCategories = buildQuestionCategories(questionSet.questionsCategories),
        submittedAt = submittedAt(),
        identifier = submissionId()
    )

    private
    /**
     * Skipped categories are dropped from the result, so the list is empty when none qualify.
     */
    fun buildQuestionCategories(
        questionCategories: List<AdhocFeedback.QuestionCategory>
    ) = questionCategories.mapNotNull {
        buildQuestionCategory(it)
    }

    private
    fun buildQuestionCategory(
        questionCategory: AdhocFeedback.QuestionCategory
    ) = questionCategory
        .takeIf { it.isComplete && !it.isSubmitted }
        ?.let { qc ->
            AdhocFeedbackAnswers.QuestionCategory(
                id = qc.id,
                name = qc.name,
                questions = buildQuestions(qc.questions)
            )
        }

    private
    fun buildQuestions(
        questions: List<AdhocFeedback.Question>
    ) = questions.map {
        buildQuestion(it)
    }

    private
    fun buildQuestion(
        question: AdhocFeedback.Question
    ) = AdhocFeedbackAnswers.Question(
        id = question.id,
        answer = buildAnswer(question.selectedAnswer)
    )

    private
    /**
     * A question with no selected answer is still included, with answer id 0 and null comments.
     */
    fun buildAnswer(
        answer: AdhocFeedback.Answer?
    ) = AdhocFeedbackAnswers.Answer(
        id = answer?.id ?: 0,
        comments = answer?.comments
    )
}
