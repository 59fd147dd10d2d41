/*
 * Builds and runs a one-time background job that uploads adhoc feedback answers. The companion's
 * from serialises the answers to JSON with Moshi. It packs them into the work input with the
 * monitor id and training flag, and the job runs only with a network connection and the battery
 * not low. doWork reads the same keys back, parses the JSON and passes the answers to the repo
 * fetched through Koin. IO and HTTP errors ask WorkManager to retry, and any other error ends the
 * job as failed.
 */
package org.dorvaren.devcheck.work

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.squareup.moshi.Moshi

import java.io.IOException

import org.dorvaren.devcheck.models.AdhocFeedbackAnswers
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.utils.Diagnostics
import org.koin.core.KoinComponent
import org.koin.core.get

import retrofit2.HttpException

import timber.log.Timber

class AdhocFeedbackAnswersWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private class AdhocFeedbackAnswersWorkerException(ex: Exception) : Exception(ex)

    companion object {
        const val KEY_MONITOR_ID = "KEY_MONITOR_ID"
        const val KEY_IS_TRAINING_MODE = "KEY_IS_TRAINING_MODE"
        /**
         * The stored string differs from the constant's name, and both from and doWork read it
         * through the constant, so the value must stay the same for jobs already queued.
         */
        const val KEY_ANSWERS = "KEY_ANSWER"
        const val TAG = "TAG_ADHOC_FEEDBACK"

        fun from(
            monitorId: Int,
            isTrainingMode: Boolean,
            answer: AdhocFeedbackAnswers
        ): WorkRequest {
            // The answers travel as a JSON string because work input data only holds primitives,
            // strings and arrays of them.
            val answersJSON = Moshi.Builder().build().adapter(AdhocFeedbackAnswers::class.java)
                .toJson(answer)

            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf(
                KEY_MONITOR_ID to monitorId,
                KEY_IS_TRAINING_MODE to isTrainingMode,
                KEY_ANSWERS to answersJSON
            )

            return OneTimeWorkRequestBuilder<AdhocFeedbackAnswersWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(TAG)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        return try {
            val monitorId = inputData.getInt(KEY_MONITOR_ID, 0)
            val isTrainingMode = inputData.getBoolean(KEY_IS_TRAINING_MODE, false)
            val answersJSON = inputData.getString(KEY_ANSWERS) ?: ""

            val answers =
                Moshi.Builder().build().adapter(AdhocFeedbackAnswers::class.java).fromJson(
                    answersJSON
                )!!

            get<AdhocFeedbackRepo>().postAnswers(
                monitorId,
                isTrainingMode,
                answers
            )
            Result.success()
        } catch (ex: IOException) {
            Timber.d(ex)
            Result.retry()
        } catch (ex: HttpException) {
            Timber.d(ex)
            Diagnostics.logException(AdhocFeedbackAnswersWorkerException(ex))
            Result.retry()
        } catch (ex: Exception) {
            Timber.d(ex)
            Diagnostics.logException(AdhocFeedbackAnswersWorkerException(ex))
            Result.failure()
        }
    }
}
