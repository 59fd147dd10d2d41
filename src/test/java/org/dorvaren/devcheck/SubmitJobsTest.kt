/*
 * Drives the app under Robolectric against a separate Backend process and checks what that process
 * records. The tests cover submitting stored answers, uploading compressed images and plain
 * documents through WorkManager, and retry or failure on each kind of error. They also cover
 * deleting uploaded images and the format of submission identifiers. Each UI test first marks the
 * device online and resets Backend's record, then logs alice in, because WorkManager constraints
 * and the recorded request lists depend on that order. Work is inspected by request id through the
 * state helper, and stored answers are read through DAOs from the Koin context.
 */
package org.dorvaren.devcheck

import android.content.Context
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.models.SubmissionData
import org.dorvaren.devcheck.models.helpers.SubmissionHelper
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.utils.extensions.formatToServerDateTimeZulu
import org.dorvaren.devcheck.work.CompressImageWorker
import org.dorvaren.devcheck.work.UploadAnswersWorker
import org.dorvaren.devcheck.work.UploadFilesWorker
import org.dorvaren.devcheck.work.UploadImagesWorker
import org.dorvaren.devcheck.work.UploadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog

/** J18: submitting stored answers and uploading attachments. */
@RunWith(AndroidJUnit4::class)
class SubmitJobsTest : AppTest() {

    @Test
    fun submitSendsTheStoredAnswersAndShowsTheConfirmation() {
        deviceOnline()
        Backend.reset()
        // Everything runs inside onActivity, so waitUntil must idle the main looper itself for
        // LiveData, dialogs and workers to make progress.
        startLoggedIn("alice", "1111").onActivity { main ->
            val submit = main.findViewById<View>(R.id.submitQuestionSetButton)!!
            waitUntil { submit.isShown }

            // nothing stored yet: a warning, nothing sent
            submit.performClick()
            // The warning text appears in the activity's own window, not in a dialog, so its decor
            // view is searched.
            waitUntil { shownTexts(main.window.decorView).contains("There are no answers to submit") }
            assertTrue(Backend.received("projects/postanswers").isEmpty())

            // a category completed as the question pager completes it, with a monitor selected
            val projects = main.getViewModel<ProjectsViewModel>()
            val project = projects.selectedProject.value!!
            val category = project.questionSet.questionsCategories.first { it.id == 601 }
            // Selecting the first answer of every question and setting isComplete copies what the
            // question pager does, so the stored answer counts as complete.
            category.questions.forEach { it.selectedAnswer = it.answers.first() }
            category.isComplete = true
            project.selectedMonitorIds = mutableListOf(201)
            projects.addProjectAnswerForProject(project, category)
            // addProjectAnswerForProject stores the answer asynchronously, so the count is polled
            // until the single row for user 101 and project 1001 exists.
            waitUntil { storedAnswers() == 1 }

            submit.performClick()
            waitUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog()
            // The dialog's texts are polled because the upload worker finishes after the dialog
            // first shows.
            waitUntil { shownTexts(dialog.window!!.decorView).containsAll(listOf("Thank you", "Upload finished")) }

            val sent = Backend.received("projects/postanswers").single()
            assertEquals("alice", sent["user"])
            // Fourteen digits are a yyyyMMddHHmmss timestamp, followed by the per-user counter 1
            // and the username, the same shape checked directly in the identifier test.
            assertTrue((sent["identifier"] as String).matches(Regex("\\d{14}-1-alice")))
            val body = sent["body"] as Map<*, *>
            // Moshi reads JSON numbers into untyped maps as Double, so monitor 201 arrives as
            // 201.0 and the HTTP status 200 as 200.0.
            assertEquals(listOf(201.0), (body["Project"] as Map<*, *>)["AdditionalMonitors"])
            assertEquals(200.0, sent["status"])
            // Zero stored answers and emptied selectedMonitorIds on credential 101 show that a
            // successful submission clears both.
            assertEquals(0, storedAnswers())
            val saved = runBlocking { dao<CredentialDao>().getByUserId(101) }!!.assignedProjects.single()
            assertTrue(saved.selectedMonitorIds!!.isEmpty())

            dialog.findViewById<View>(R.id.action_continue).performClick()
            waitUntil { !dialog.isShowing }
        }
    }

    @Test
    fun attachmentsAreCompressedAndUploadedToTheStandIn() {
        deviceOnline()
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            val projects = main.getViewModel<ProjectsViewModel>()
            val photo = File(main.cacheDir, "photo.png").also {
                ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", it)
            }
            val document = File(main.cacheDir, "report.pdf").apply { writeText("%PDF-1.4 report") }
            val image = projects.generateAttachmentFiles(listOf(photo.path)).single()
            val doc = projects.generateAttachmentFiles(listOf(document.path)).single()

            // as the question pager hands them over: images compressed, then uploaded; documents as they are
            val work = WorkManager.getInstance(main)
            // beginWith then chains the upload after compression, so UploadImagesWorker only
            // starts once the compressed copy exists; the document upload is enqueued on its own.
            work.beginWith(OneTimeWorkRequestBuilder<CompressImageWorker>()
                    .setInputData(projects.buildInputDataForImageCompression(image)).build())
                .then(OneTimeWorkRequestBuilder<UploadImagesWorker>()
                    .setInputData(projects.buildInputDataForFilesUpload(listOf(image)))
                    .setConstraints(UploadWorker.contraints()).build())
                .enqueue()
            work.enqueue(OneTimeWorkRequestBuilder<UploadFilesWorker>()
                .setInputData(projects.buildInputDataForFilesUpload(listOf(doc)))
                .setConstraints(UploadWorker.contraints()).build())

            // The timeout is raised to 30 seconds because two workers run and one of them
            // compresses an image first.
            waitUntil(30_000) { Backend.received("media/upload").size == 2 }
            val parts = Backend.received("media/upload").map { (it["parts"] as List<*>).single() as Map<*, *> }
            val sentImage = parts.single { it["fileName"] == image.fileUuid }
            val sentDoc = parts.single { it["fileName"] == doc.fileUuid }
            // the PNG went out compressed, as a JPEG
            val sentBytes = File(sentImage["savedAs"] as String).readBytes()
            // Masking with 0xFF turns the signed bytes into 0..255, and FF D8 is the JPEG
            // start-of-image marker, so the PNG was re-encoded.
            assertEquals(listOf(0xFF, 0xD8), sentBytes.take(2).map { it.toInt() and 0xFF })
            assertEquals("%PDF-1.4 report", File(sentDoc["savedAs"] as String).readText())
            // the compressed copy is gone once the stand-in reports it uploaded; the original stays
            waitUntil { !File(main.filesDir, "compressed_images/${image.fileUuid}").exists() }
            assertTrue(photo.exists())
        }
    }

    @Test
    fun uploadsRetryOnNetworkAndServerErrorsAndFailOnABadPayload() {
        deviceOnline()
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            val status = main.findViewById<View>(R.id.uploadStatus)!!
            waitUntil { main.findViewById<View>(R.id.submitQuestionSetButton)!!.isShown }
            assertFalse(status.isShown)

            // An empty JSON object ends the work as FAILED instead of retrying, and the status
            // view then reports the upload as finished.
            val badPayload = upload(main, "{}")
            waitUntil { state(main, badPayload).state == WorkInfo.State.FAILED }
            waitUntil { shownTexts(main.window.decorView).contains("Upload finished") }

            // answers for a project that is not alice's: the stand-in refuses them (400), the upload is retried
            val refused = upload(main, """{"Project":{"Id":1002,"MemberId":101,"AdditionalMonitors":[],
                "QuestionSet":{"Id":1,"Name":"","QuestionCategories":[],"SubmittedAt":"","Identifier":"x"}}}""")
            // A run count of 1 with the state back at ENQUEUED means the first attempt asked for a
            // retry rather than failing.
            waitUntil { state(main, refused).let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
            assertEquals(400.0, Backend.received("projects/postanswers").single()["status"])
            waitUntil { shownTexts(main.window.decorView).contains("Upload waiting") }

            // the stand-in unreachable: retried as well
            stopBackend()
            // finally restarts Backend even if the wait times out, so later tests still find it on
            // port 443.
            try {
                val offline = upload(main, """{"Project":{"Id":1001,"MemberId":101,"AdditionalMonitors":[],
                    "QuestionSet":{"Id":1,"Name":"","QuestionCategories":[],"SubmittedAt":"","Identifier":"y"}}}""")
                waitUntil { state(main, offline).let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
            } finally {
                Backend.start()
            }
            // The restarted process keeps no record of earlier requests, so the refused upload is
            // no longer listed.
            assertTrue(Backend.received("projects/postanswers").isEmpty()) // a new stand-in has received nothing
        }
    }

    @Test
    fun submissionIdentifiersCountUpPerUserInUtc() {
        // Locale.ROOT keeps parsing independent of the machine locale; 23:30:09 at GMT+02:00 is
        // 21:30:09 UTC.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ROOT).parse("2024-03-05 23:30:09 GMT+02:00")!!
        val zone = TimeZone.getDefault()
        // The JVM-wide default zone is moved away from UTC to show the formatted times ignore it,
        // and finally restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val helper = SubmissionHelper("alice", date)
            assertEquals("2024-03-05T21:30:09", helper.submittedAt())
            assertEquals("20240305213009-1-alice", helper.submissionId())
            // A second call for the same helper and user advances the counter from 1 to 2, while a
            // new helper for bob starts again at 1.
            assertEquals("20240305213009-2-alice", helper.submissionId())
            assertEquals("20240305213009-1-bob", SubmissionHelper("bob", date).submissionId())
            assertEquals("2024-03-05 21:30:09", date.formatToServerDateTimeZulu())
            val data = SubmissionData(0, 0, "alice")
            // Two reads must differ, so submissionIdentifier is produced anew on each access.
            assertNotEquals(data.submissionIdentifier, data.submissionIdentifier)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun uploadedImagesAreDeletedOnlyInsideTheirFolder() {
        deviceOnline()
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            val folder = File(main.filesDir, "compressed_images").apply { mkdirs() }
            val uploaded = File(folder, "a.jpg").apply { writeText("jpeg") }
            val empty = File(folder, "b.jpg").apply { writeText("") }
            val outside = File(main.filesDir, "outside.jpg").apply { writeText("keep") }
            val link = File(folder, "c.jpg")
            // c.jpg lies inside the folder by name but resolves to outside.jpg, which deletion
            // must not follow.
            Files.createSymbolicLink(link.toPath(), outside.toPath())

            val request = OneTimeWorkRequestBuilder<UploadImagesWorker>()
                .setInputData(workDataOf("files_uuids_key" to arrayOf("a.jpg", "b.jpg", "c.jpg")))
                .setConstraints(UploadWorker.contraints()).build()
            WorkManager.getInstance(main).enqueue(request)
            waitUntil { state(main, request).state.isFinished }

            val response = Backend.received("media/upload").single()["response"] as List<*>
            // The empty b.jpg is reported as not uploaded, while a.jpg and the link are accepted.
            assertEquals(mapOf("a.jpg" to true, "b.jpg" to false, "c.jpg" to true),
                response.associate { (it as Map<*, *>)["FileName"] to it["IsUploaded"] })
            // One file not uploaded makes the whole work FAILED, with no retry.
            assertEquals(WorkInfo.State.FAILED, state(main, request).state) // b.jpg was not uploaded
            assertFalse(uploaded.exists())
            assertTrue(empty.exists())
            assertTrue(link.exists() && outside.exists()) // c.jpg resolves outside the folder

            // Logged out before the next uploads ran: the stand-in refuses them (401), they are retried.
            KoinContextHandler.get().get<PreferencesService>().logout()
            val images = OneTimeWorkRequestBuilder<UploadImagesWorker>()
                .setInputData(workDataOf("files_uuids_key" to arrayOf("a2.jpg")))
                .setConstraints(UploadWorker.contraints()).build()
            File(folder, "a2.jpg").writeText("jpeg")
            val files = OneTimeWorkRequestBuilder<UploadFilesWorker>()
                .setInputData(workDataOf("files_paths_key" to arrayOf(outside.path), "files_uuids_key" to arrayOf("d.jpg")))
                .setConstraints(UploadWorker.contraints()).build()
            WorkManager.getInstance(main).enqueue(listOf(images, files))
            waitUntil { listOf(images, files).all { state(main, it).let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } } }
            // drop(1) skips the upload made earlier in this test, leaving the two made after
            // logout.
            assertEquals(listOf(401.0, 401.0), Backend.received("media/upload").drop(1).map { it["status"] })
        }
    }

    /** Enqueues [json] as SubmitAnswers does, under the upload tag. */
    private fun upload(context: Context, json: String): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(UploadAnswersWorker::class.java)
            .setInputData(workDataOf("project_answers_upload_key" to json))
            .setConstraints(UploadWorker.contraints())
            .addTag("upload_answers_work_tag")
            .build()
            .also { WorkManager.getInstance(context).enqueue(it) }

    /**
     * get blocks on the future WorkManager returns, which is why callers poll it inside waitUntil.
     */
    private fun state(context: Context, request: OneTimeWorkRequest): WorkInfo =
        WorkManager.getInstance(context).getWorkInfoById(request.id).get()

    /**
     * The false argument selects answers not yet submitted, for user 101 and project 1001.
     */
    private fun storedAnswers() = runBlocking { dao<ProjectAnswersDao>().getCountByUserAndProject(101, false, 1001) }

    /**
     * The reified type lets Koin resolve the DAO from the global context the app started.
     */
    private inline fun <reified T : Any> dao(): T = KoinContextHandler.get().get()

    /** Stops the stand-in backend this JVM started; Backend.start() starts it again. */
    private fun stopBackend() {
        // Child processes are matched by the command line in /proc, so only the Backend process
        // this JVM spawned is destroyed, and onExit waits until its port is free.
        ProcessHandle.current().children()
            .filter { File("/proc/${it.pid()}/cmdline").readText().contains("org.dorvaren.stub.StubBackend") }
            .forEach { it.destroy(); it.onExit().get() }
    }
}
