/*
 * Uploads the files named by two parallel input arrays, one of paths and one of uuids, as a single
 * multipart request. Each file is sent under its uuid as the part filename. Network failures, HTTP
 * errors and an empty response body all lead to a retry.
 */
package org.dorvaren.devcheck.work

import android.content.Context

import androidx.work.WorkerParameters

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.dorvaren.devcheck.net.models.FileUploadResponse
import org.dorvaren.devcheck.utils.extensions.getMimeType

import retrofit2.HttpException

import timber.log.Timber

class UploadFilesWorker(
    context: Context,
    workerParams: WorkerParameters
) : UploadWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // If either array is missing, the work fails at once and nothing is sent.
        val paths = inputData.getStringArray("files_paths_key") ?: return Result.failure()
        val uuids = inputData.getStringArray("files_uuids_key") ?: return Result.failure()
        return try {
            val parts = getParts(paths, uuids)
            val response = uploadApi.uploadFiles(parts)
            // A null body comes with an error status and is retried, as a server error is.
            response.body()?.let { returnedImages ->
                getResult(
                    returnedImages
                )
                } ?: Result.retry()
        } catch (e: IOException) {
            Timber.d("no network connection: retrying to upload images")
            Result.retry()
        } catch (e: HttpException) {
            Timber.d("something went wrong, will retry: ${e.message()}")
            Result.retry()
        }
    }

    private fun getParts(paths: Array<String>, uuids: Array<String>): List<MultipartBody.Part> {
        // Paths and uuids are paired by index, so uuids must hold at least as many entries as
        // paths.
        return paths.mapIndexed { i, path ->
            val file = File(path)
            // The media type comes from getMimeType. toMediaTypeOrNull gives null for a string it
            // can't parse, and the part then has no content type.
            val fileRequest = file.asRequestBody(file.getMimeType().toMediaTypeOrNull())
            // Parts are numbered from 1, so the first path becomes part "file1" with filename
            // uuids[0].
            MultipartBody.Part.createFormData("file${i + 1}", uuids[i], fileRequest)
        }
    }

    private fun getResult(response: List<FileUploadResponse>) =
        if (response.isNotEmpty() && response.any { !it.isUploaded }) {
            // TODO: unhappy path
            Result.success()
        } else {
            // TODO: happy path
            Result.success()
        }
}
