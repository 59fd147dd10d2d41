/*
 * A base for coroutine background jobs that pull both network APIs from Koin and share one
 * constraint set for a connected network and a battery that is not low.
 */
package org.dorvaren.devcheck.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import org.dorvaren.devcheck.net.ProjectApi
import org.dorvaren.devcheck.net.UploadApi
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class UploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Resolved lazily on first access, so Koin must have these registered before a subclass uses
     * them.
     */
    protected val projectApi: ProjectApi by inject()
    protected val uploadApi: UploadApi by inject()

    companion object {
        // Builds a new Constraints on each call.
        fun contraints() : Constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
