/*
 * Sends safeguarding concerns to the server. submitReport hands the report to WorkManager as a
 * SafeguardingWorker request built from its fields. postSafeguarding is the suspend path that
 * sends a report directly, using request headers and a tag obtained from AuthenticationRepo.
 */
package org.dorvaren.devcheck.repos

import android.content.Context
import androidx.work.WorkManager
import org.dorvaren.devcheck.net.SafeguardingApi
import org.dorvaren.devcheck.net.models.SafeguardingBody
import org.dorvaren.devcheck.work.SafeguardingWorker

class SafeguardingRepo(
    private val context: Context,
    private val api: SafeguardingApi,
    private val authenticationRepo: AuthenticationRepo
) {
    /**
     * Returns as soon as the request is queued, so no result or error reaches the caller.
     */
    fun submitReport(userId: Int, isTrainingMode: Boolean, concern: String, contact: String) {
        WorkManager.getInstance(context).also {
            it.enqueue(SafeguardingWorker.from(userId, isTrainingMode, concern, contact))
        }
    }

    suspend fun postSafeguarding(monitorId: Int, isTrainingMode: Boolean, concern: String, contact: String) {
        // The monitor id both selects the metadata for the given mode and fills the id field of
        // the request body.
        val meta = authenticationRepo.metadata(monitorId, isTrainingMode)
        val body =
            SafeguardingBody(
                monitorId,
                concern,
                contact,
            )

        api.postSafeguarding(meta.headers, meta.tag, body)
    }
}
