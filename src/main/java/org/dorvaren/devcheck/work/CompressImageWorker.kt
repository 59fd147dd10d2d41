/*
 * Compresses one image file in the background and writes the result into a compressed_images
 * folder under the app's files directory, with the name given by the UUID input.
 */
package org.dorvaren.devcheck.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import id.zelory.compressor.Compressor

import java.io.File

class CompressImageWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val compressedImagesDir = File(context.filesDir, "compressed_images")

    override suspend fun doWork(): Result {
        // Both input keys must be set; if either is missing the job fails at once and touches no
        // file.
        val filePath = inputData.getString("files_paths_key") ?: return Result.failure()
        val fileUUID = inputData.getString("files_uuids_key") ?: return Result.failure()

        try {
            Compressor(context)
                .setDestinationDirectoryPath(compressedImagesDir.absolutePath)
                .compressToFile(File(filePath), fileUUID)
        } catch (ex: Exception) {
            return Result.failure()
        }

        return Result.success()
    }
}
