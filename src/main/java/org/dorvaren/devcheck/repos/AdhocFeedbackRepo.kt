/*
 * Keeps the ad hoc feedback forms that are stored inside a user's credential record and moves them
 * from reading, through editing, to sending answers. Reads go through AuthenticationRepo and are
 * exposed as suspend calls or LiveData. Edited forms are written back by updating the whole
 * credential through CredentialDao. Submitted answers are queued as a WorkManager request built by
 * AdhocFeedbackAnswersWorker, and postAnswers sends them with AdhocFeedbackApi. saveFeedback and
 * submitFeedback return at once and do their work in GlobalScope coroutines, so callers cannot
 * wait for them or see their errors.
 */
package org.dorvaren.devcheck.repos

import android.content.Context
import androidx.lifecycle.liveData
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.internal.AdhocFeedbackConverters
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.AdhocFeedbackAnswers
import org.dorvaren.devcheck.models.helpers.AdhocFeedbackAnswersBuilder
import org.dorvaren.devcheck.net.AdhocFeedbackApi
import org.dorvaren.devcheck.utils.extensions.setOrAdd
import org.dorvaren.devcheck.work.AdhocFeedbackAnswersWorker

class AdhocFeedbackRepo(
    private val context: Context,
    private val api: AdhocFeedbackApi,
    private val dao: CredentialDao,
    private val authenticationRepo: AuthenticationRepo
) {

    /**
     * Yields null both when no credential exists for the user and when that credential has no
     * feedback list.
     */
    suspend fun getFeedbacksByUserId(userId: Int) =
        authenticationRepo.getByUserId(userId)?.adhocFeedbacks

    /**
     * The block performs one lookup and emits it once, so saves made later are not pushed to
     * observers by this builder.
     */
    fun getFeedbacksByUserIdAsLiveData(userId: Int) = liveData {
        emit(getFeedbacksByUserId(userId))
    }

    /**
     * A null adhocFeedbackId means no feedback is pending, and a null categoryId means no open
     * category was found in it.
     */
    data class UnansweredIds(
        val userId: Int,
        val adhocFeedbackId: Int?,
        val categoryId: Int?,
    )
    /**
     * Picks the first feedback whose question set is neither complete nor dismissed, then the
     * first category in it that is neither complete nor hidden. For example, suppose feedback A is
     * complete and feedback B has categories [complete, open]. The result is (userId, B.id,
     * open.id). If every feedback is finished, both ids are null.
     */
    fun findUnansweredFeedbackIds(userId: Int) = liveData {
        val feedback = getFeedbacksByUserId(userId)?.firstOrNull { !it.questionSet.isCompleteOrDismissed }
        val category = feedback?.questionSet?.questionsCategories?.firstOrNull { !it.isCompleteOrHidden }
        emit(UnansweredIds(userId, feedback?.id, category?.id))
    }

    /**
     * Does nothing if the credential is missing or its feedback list is null.
     */
    fun saveFeedback(userId: Int, adhocFeedback: AdhocFeedback) {
        GlobalScope.launch {
            authenticationRepo.getByUserId(userId)?.let { credential ->
                credential.adhocFeedbacks?.run {
                    // Matches stored entries by id, so an edited copy of a form targets the entry
                    // with the same id.
                    setOrAdd(adhocFeedback) { other -> other.id == adhocFeedback.id }
                    // The feedback list lives inside the credential, so the whole credential row
                    // is written.
                    dao.update(credential)
                }
            }
        }
    }

    fun submitFeedback(userId: Int, isTrainingMode: Boolean, adhocFeedback: AdhocFeedback) {
        GlobalScope.launch {
            // Throws inside the coroutine when no credential exists, so nothing is saved or queued
            // in that case.
            val credential = authenticationRepo.getByUserId(userId)!!
            // Builds the answers from the form as it stands now and stamps them with the current
            // time, before any category flags are changed below.
            val answers = AdhocFeedbackAnswersBuilder(credential.username, Date(), adhocFeedback).build()

            // Mark each complete category as submitted
            adhocFeedback.questionSet.questionsCategories.forEach { category -> category.isSubmitted = category.isComplete }

            // Starts its own coroutine, so this save may still be running when the work request is
            // enqueued.
            saveFeedback(userId, adhocFeedback)

            // Queue a worker that submits the answers
            val submitAnswersWorkRequest: WorkRequest = AdhocFeedbackAnswersWorker
                .from(userId, isTrainingMode, answers)
            // Sending happens later in the worker, which receives the user id, the mode and the
            // answers instead of relying on this coroutine.
            WorkManager.getInstance(context).enqueue(submitAnswersWorkRequest)
        }
    }

    /**
     * Headers and tag come from per-user metadata that depends on training mode, and any exception
     * from the API call reaches the caller.
     */
    suspend fun postAnswers(userId: Int, isTrainingMode: Boolean, answers: AdhocFeedbackAnswers) {
        val metadata = authenticationRepo.metadata(userId, isTrainingMode)
        api.postAnswers(metadata.headers, metadata.tag, answers)
    }

    /**
     * Holds a fixed sample feedback list in the same JSON shape the converters read.
     */
    companion object {
        // Example ad hoc feedback data
        private const val MOCK_ADHOC_FEEDBACKS =
                "\n" +
                "[\n" +
                "      {\n" +
                "         \"AdhocId\":18784,\n" +
                "         \"AdhocName\":\"Ad Hoc Feedback1\",\n" +
                "         \"MemberId\":1989,\n" +
                "         \"QuestionSet\":{\n" +
                "            \"Id\":18770,\n" +
                "            \"Name\":\"Ad Hoc Feedback 1\",\n" +
                "            \"QuestionCategories\":[\n" +
                "               {\n" +
                "                  \"Id\":18771,\n" +
                "                  \"Name\":\"Ad Hoc Feedback\",\n" +
                "                  \"Questions\":[\n" +
                "                     {\n" +
                "                        \"Id\":18772,\n" +
                "                        \"Name\":\"Do you feel safe at the moment?\",\n" +
                "                        \"QuestionHelpText\":\"\",\n" +
                "                        \"QuestionImagePath\":\"\",\n" +
                "                        \"Answers\":[\n" +
                "                           {\n" +
                "                              \"Id\":18786,\n" +
                "                              \"Name\":\"Yes\",\n" +
                "                              \"AnswerType\":\"\",\n" +
                "                              \"AnswerSkipTo\":0,\n" +
                "                              \"AnswerAllowsUpload\":false,\n" +
                "                              \"Comments\":null,\n" +
                "                              \"SolutionId\":0\n" +
                "                           },\n" +
                "                           {\n" +
                "                              \"Id\":18787,\n" +
                "                              \"Name\":\"No\",\n" +
                "                              \"AnswerType\":\"\",\n" +
                "                              \"AnswerSkipTo\":0,\n" +
                "                              \"AnswerAllowsUpload\":false,\n" +
                "                              \"Comments\":null,\n" +
                "                              \"SolutionId\":0\n" +
                "                           }\n" +
                "                        ],\n" +
                "                        \"FilesUploaded\":null,\n" +
                "                        \"Answer\":{\n" +
                "                           \"Id\":0,\n" +
                "                           \"Name\":null,\n" +
                "                           \"AnswerType\":null,\n" +
                "                           \"AnswerSkipTo\":0,\n" +
                "                           \"AnswerAllowsUpload\":false,\n" +
                "                           \"Comments\":null,\n" +
                "                           \"SolutionId\":0\n" +
                "                        }\n" +
                "                     }\n" +
                "                  ]\n" +
                "               }\n" +
                "            ],\n" +
                "            \"SubmittedAt\":\"0001-01-01T00:00:00\",\n" +
                "            \"Identifier\":null\n" +
                "         }\n" +
                "      }\n" +
                "   ]\n" +
                ""

        /**
         * Parses the sample through the same converter used for stored data, and the !! throws if
         * the converter returns null.
         */
        @Throws(IOException::class)
        fun  getMockAdhocFeedbacks(): List<AdhocFeedback> =
            AdhocFeedbackConverters().adhocFeedbacksFromJson(MOCK_ADHOC_FEEDBACKS)!!
    }
}
