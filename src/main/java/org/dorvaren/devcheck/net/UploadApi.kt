/*
 * Uploads several files as multipart parts in one request; returning Response lets the caller
 * inspect the HTTP status instead of getting an exception.
 */
package org.dorvaren.devcheck.net

import okhttp3.MultipartBody
import org.dorvaren.devcheck.net.models.FileUploadResponse
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {
    @Multipart
    @POST("media/upload")
    suspend fun uploadFiles(
            @Part files: List<MultipartBody.Part>
    ): Response<List<FileUploadResponse>>
}
