/*
 * Queues and performs the upload of a safeguarding concern and a contact string for one monitor.
 * from puts the monitor id, training flag, concern and contact into the work input, and the job
 * runs only with a network connection and the battery not low. doWork reads the same keys and
 * passes them to the SafeguardingRepo obtained from Koin. IO and HTTP errors return retry so
 * WorkManager runs the job again later, and any other exception fails it.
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

import java.io.IOException

import org.dorvaren.devcheck.repos.SafeguardingRepo
import org.dorvaren.devcheck.utils.Diagnostics
import org.koin.core.KoinComponent
import org.koin.core.get

import retrofit2.HttpException

import timber.log.Timber

class SafeguardingWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private class SafeguardingWorkerException(ex: Exception) : Exception(ex)

    companion object {
        const val KEY_MONITOR_ID = "KEY_MONITOR_ID"
        const val KEY_IS_TRAINING_MODE = "KEY_IS_TRAINING_MODE"
        const val KEY_CONCERN = "KEY_CONCERN"
        const val KEY_CONTACT = "KEY_CONTACT"
        /**
         * This tag is added to every request built here, so queued safeguarding jobs can be looked
         * up or cancelled by tag.
         */
        const val TAG = "TAG_SAFEGUARDING"

        fun from(
            monitorId: Int,
            isTrainingMode: Boolean,
            concern: String,
            contact: String
        ): WorkRequest {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf(
                KEY_MONITOR_ID to monitorId,
                KEY_IS_TRAINING_MODE to isTrainingMode,
                KEY_CONCERN to concern,
                KEY_CONTACT to contact
            )

            return OneTimeWorkRequestBuilder<SafeguardingWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(TAG)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        return try {
            // When a key is absent these defaults apply: monitor id 0, training mode false, and
            // empty strings for concern and contact.
            val monitorId = inputData.getInt(KEY_MONITOR_ID, 0)
            val isTrainingMode = inputData.getBoolean(KEY_IS_TRAINING_MODE, false)
            val concern = inputData.getString(KEY_CONCERN) ?: ""
            val contact = inputData.getString(KEY_CONTACT) ?: ""

            get<SafeguardingRepo>().postSafeguarding(monitorId, isTrainingMode, concern, contact)
            Result.success()
        } catch (ex: IOException) {
            Timber.d(ex)
            Result.retry()
        } catch (ex: HttpException) {
            Timber.d(ex)
            Diagnostics.logException(SafeguardingWorkerException(ex))
            Result.retry()
        } catch (ex: Exception) {
            Timber.d(ex)
            Diagnostics.logException(SafeguardingWorkerException(ex))
            Result.failure()
        }
    }
}
