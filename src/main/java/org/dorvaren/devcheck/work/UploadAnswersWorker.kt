/*
 * Uploads one project's answers, read as JSON from the input data, to the project API and reports
 * the project id as output data. Network errors and HTTP error statuses ask WorkManager to retry,
 * and both kinds of failure are sent to Diagnostics. Any other exception fails the work with no
 * retry.
 */
package org.dorvaren.devcheck.work

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import com.squareup.moshi.Moshi

import java.io.IOException

import org.dorvaren.devcheck.models.ProjectAnswers
import org.dorvaren.devcheck.utils.Diagnostics

import retrofit2.HttpException

import timber.log.Timber

class UploadAnswersWorker(
    context: Context,
    workerParams: WorkerParameters
) : UploadWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        val projectAnswersJson =
            inputData.getString("project_answers_upload_key")
        val projectAnswers =
            Moshi.Builder().build().adapter(ProjectAnswers::class.java).fromJson(projectAnswersJson ?: "")!!
        projectApi.postAnswers(projectAnswers)
        Result.success(getOutputData(projectAnswers.project.id))
    } catch (e: IOException) {
        Timber.d(e)
        Result.retry()
    } catch (e: HttpException) {
        Timber.d(e)
        Diagnostics.logException(ProjectAnswersWorkerException(e))
        Result.retry()
    } catch (e: Exception) {
        Timber.d(e)
        Diagnostics.logException(ProjectAnswersWorkerException(e))
        Result.failure()
    }

    /**
     * The wrapper keeps the original exception as its cause.
     */
    private class ProjectAnswersWorkerException(e: Exception) : Exception(e)

    private fun getOutputData(projectAnswersId: Int): Data =
        Data.Builder()
            .putInt("project_answers_id_upload_output_key", projectAnswersId)
            .build()
}
