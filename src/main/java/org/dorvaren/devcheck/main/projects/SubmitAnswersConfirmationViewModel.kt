/*
 * Reduces all WorkManager jobs tagged for answer uploads to one summary state, then derives flags
 * and a translated status line from it for the confirmation screen. Each value is LiveData set up
 * when the view model is built, so observers follow the jobs as they change.
 */
package org.dorvaren.devcheck.main.projects

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.work.WorkInfo.State
import androidx.work.WorkManager
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.lifecycle.combine

class SubmitAnswersConfirmationViewModel(context: Context, private val translationRepo: TranslationRepo) : ViewModel() {

    private val uploadWorkInfos = WorkManager.getInstance(context)
        .getWorkInfosByTagLiveData("upload_answers_work_tag")

    /**
     * Order matters: any running job wins, and failed or cancelled jobs count as finished, so they
     * map to SUCCEEDED; for example, one ENQUEUED and one SUCCEEDED job give ENQUEUED, while no
     * jobs give null.
     */
    private val uploadStatus = uploadWorkInfos.map {
        when {
            it.isNullOrEmpty() -> null
            it.any { info -> info.state == State.RUNNING } -> State.RUNNING
            it.all { info -> info.state.isFinished } -> State.SUCCEEDED
            else -> State.ENQUEUED
        }
    }
    // true only while there are upload infos
    val hasUploads: LiveData<Boolean> = uploadStatus.map { it != null }

    val isUploading = uploadStatus.map {it == State.RUNNING}
    val isFinished = uploadStatus.map {it == State.SUCCEEDED}

    val thank_you = translate("thank_you", R.string.thank_you)
    val answers_confirmation_content = translate("answers_confirmation_content", R.string.answers_confirmation_content)

    private val upload_enqueued =  translate("upload_enqueued", R.string.upload_enqueued)
    private val upload_running =  translate("upload_running", R.string.upload_running)
    private val upload_finished =  translate("upload_finished", R.string.upload_finished)

    /**
     * A null state, meaning no tagged jobs, yields no status text.
     */
    val upload_status = combine(uploadStatus, upload_enqueued, upload_running, upload_finished) { uploadStatus, enqueued: String?, running: String?, finished: String? ->
        when (uploadStatus) {
            State.ENQUEUED -> enqueued
            State.RUNNING -> running
            State.SUCCEEDED -> finished
            else -> null
        }
    }

    val btn_continue = translate("btn_continue", R.string.btn_continue)

    /**
     * Each text is looked up in the translation repo by its key together with a string resource
     * id.
     */
    private fun translate(key: String, resId: Int) = translationRepo.getTranslation(key, resId)

}
