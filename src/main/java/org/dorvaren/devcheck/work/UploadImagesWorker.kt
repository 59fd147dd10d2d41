/*
 * Uploads those files in the app's compressed_images directory whose names appear in the input
 * uuids. It then deletes each file the server reports as uploaded. The work succeeds only when no
 * file in the response is flagged as not uploaded, and fails without retry otherwise. Network
 * errors, HTTP errors and an empty body lead to a retry instead.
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

/**
 * Worker that uploads the cached compressed images whose names are listed
 * in its input data, not all cached images.
 */
class UploadImagesWorker(
    context: Context,
    workerParams: WorkerParameters
) : UploadWorker(context, workerParams) {

    /**
     * getParts uses this directory to choose what to send, and onResponse uses it to choose what
     * to delete.
     */
    private val compressedImagesDir = File(context.filesDir, "compressed_images")

    override suspend fun doWork(): Result {
        val uuids = inputData.getStringArray("files_uuids_key") ?: return Result.failure()
        // getParts runs outside the try, so an error while building the parts is not turned into a
        // retry.
        val parts = getParts(uuids)
        return try {
            val response = uploadApi.uploadFiles(parts)
            // A null body comes with an error status and is retried, as a server error is.
            val responseBody = response.body() ?: return Result.retry()
            onResponse(responseBody)
        } catch (e: IOException) {
            // no network
            Timber.d("no network connection: retrying to upload images")
            Result.retry()
        } catch (e: HttpException) {
            // server or network error
            Timber.d("something went wrong, will retry: ${e.message()}")
            Result.retry()
        }
    }

    private fun getParts(uuids: Array<String>): List<MultipartBody.Part> {
        val list = mutableListOf<MultipartBody.Part>()
        // The index counts every listed file, not just the matches, so part names can skip
        // numbers. For example, files [a, b, c] with uuids {a, c} give "file1" and "file3".
        compressedImagesDir.listFiles().forEachIndexed { i, file ->
            if (uuids.contains(file.name)) {
                val fileRequest = file.asRequestBody(file.getMimeType().toMediaTypeOrNull())
                list.add(MultipartBody.Part.createFormData("file${i+1}", file.name, fileRequest))
            }
        }
        return list
    }

    private fun onResponse(response: List<FileUploadResponse>): Result {
        // The response is split by its isUploaded flags.
        val (uploaded, error) = response.partition { it.isUploaded }
        uploaded.forEach { uploadedFile ->
            try {
                // The filename comes from the server response, so it is checked before deletion. A
                // name such as "../x" resolves outside the directory and is skipped.
                val file = File(compressedImagesDir, uploadedFile.filename)
                if (isInsideCompressedImagesDir(file)) {
                    file.delete()
                }
            } catch (e: IOException) {
                Timber.d(e)
            }
        }
        // An empty response counts as success. Files that failed to upload stay on disk.
        return if (error.isEmpty()) Result.success() else Result.failure()
    }

    @Throws(IOException::class)
    private fun isInsideCompressedImagesDir(file: File): Boolean {
        val basePath = compressedImagesDir.canonicalPath
        val targetPath = file.canonicalPath
        // Appending the separator keeps a sibling such as "compressed_images2" from matching. It
        // also excludes the directory itself.
        return targetPath.startsWith(basePath + File.separator)
    }
}
