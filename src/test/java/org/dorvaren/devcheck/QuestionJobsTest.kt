/*
 * Robolectric tests of answering a question category in the question pager: validation messages,
 * skips and the way back, progress, stored answers and completion; attaching images and documents
 * with their limits, copies and WorkManager jobs, and the submitted body; the photo reminder
 * dialog after the activity is recreated; and ProjectsViewModel's navigation and attachment rules
 * called directly. Documents is a content provider that names each picked URI by its last path
 * segment, while clip registers each URI's bytes with the shadow content resolver, so the app
 * reads name and content as it would on a device. page finds the resumed page inside the pager,
 * and next, answerReminder and answerUpToTheAttachments build their steps on it. stored polls
 * ProjectAnswersDao until the answer row exists.
 */
package org.dorvaren.devcheck

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.models.Attachment
import org.dorvaren.devcheck.models.Project
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J17: answering a question category in the question pager, with its attachments. */
@RunWith(AndroidJUnit4::class)
class QuestionJobsTest : ProjectScreensTest() {

    @Test
    fun answeringACategoryStoresItsAnswersAndCompletesIt() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            openedDetails(main, "Site Visit")
            // Taken before the pager opens, as the baseline for the check after leaving it.
            val focusListeners = focusListeners(main)
            clickText(main.window.decorView, "Access to Information")
            waitUntil { shownTexts(page(main)).contains("Is there a sign board at the site showing the project details?") }
            assertEquals("Access to Information", main.supportActionBar!!.title)
            // The page's first text is the progress percentage, 0% on the first question.
            assertEquals("0%", shownTexts(page(main)).first())
            assertFalse(page(main).findViewById<View>(R.id.btn_question_previous)!!.isShown)
            // Next without an answer shows a message and keeps the page.
            next(main)
            assertTrue(showsMessage(main, "Select an answer to continue"))

            // "No" reports a problem and skips to the last question.
            clickText(page(main), "No")
            // Answering "No" reveals the report field.
            waitUntil { page(main).findViewById<View>(R.id.et_report)!!.isShown }
            page(main).findViewById<EditText>(R.id.et_report)!!.setText("No sign")
            next(main)
            waitUntil { shownTexts(page(main)).contains("Anything else about the information given to the community?") }
            // Skipping lands on the last question, so progress reads 100% at once.
            assertEquals(listOf("100%", "Anything else about the information given to the community?", "Previous", "Next"),
                shownTexts(page(main)))
            // Previous returns to the question the skip came from, not to the one in between.
            page(main).findViewById<View>(R.id.btn_question_previous)!!.performClick()
            waitUntil { shownTexts(page(main)).contains("Is there a sign board at the site showing the project details?") }
            next(main)
            // The earlier "No" is still chosen, so Next skips to the last question again, now
            // showing its open answer field.
            waitUntil { page(main).findViewById<View>(R.id.et_open_answer)!!.isShown }
            page(main).findViewById<EditText>(R.id.et_open_answer)!!.setText("Fine")
            // Next on the last question completes the category and returns to the details screen.
            next(main)

            waitUntil { destination(main) == R.id.fragment_project }
            assertTrue(showsMessage(main, "Completed"))
            assertEquals(focusListeners, focusListeners(main)) // the pages' views let theirs go
            val answers = stored()
            assertEquals(listOf(601), answers.map { it.questionCategoryId })
            val questions = answers[0].projectAnswer.project.questionSet.questionsCategories[0].questions
            // Pairs of question id and chosen answer id; the skipped question in between is not
            // stored.
            assertEquals(listOf(701 to 802, 703 to 805), questions.map { it.id to it.answer.id })
            assertEquals(listOf("No sign", "Fine"), questions.map { it.answer.comments })
            // The row's check turns selected once the stored answer is observed.
            waitUntil { images(rows(main)[0])[1].isSelected }
            assertEquals("Completed", images(rows(main)[0])[1].contentDescription)

            // A completed category tells so and does not open again.
            settle()
            clickText(main.window.decorView, "Access to Information")
            assertTrue(showsMessage(main, "Completed"))
            assertEquals(R.id.fragment_project, destination(main))
        }
    }

    @Test
    fun imagesAndDocumentsAreAttachedAndHandedToWorkManager() {
        deviceOnline()
        Backend.reset()
        // Routes content queries for Documents.AUTHORITY to the test provider, which supplies
        // display names.
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        startLoggedIn("alice", "1111").onActivity { main ->
            openedDetails(main, "Site Visit")
            clickText(main.window.decorView, "Ask the Community")
            waitUntil { shownTexts(page(main)).contains("Do people living nearby know about the project?") }
            // Opening the category requested both permissions, in this order.
            assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
                shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
            answerUpToTheAttachments(main)

            // Seven images chosen: the six slots take six.
            page(main).findViewById<View>(R.id.btn_question_attach_image)!!.performClick()
            // A reminder dialog comes before the image chooser; its Continue button goes on.
            answerReminder(main, R.id.action_continue)
            val chooser = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
            // Seven picks arrive in one ClipData, one more than there are slots.
            shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK,
                Intent().apply { clipData = clip((1..7).map { "photo$it.jpg" }) })
            val slots = page(main).findViewById<RecyclerView>(R.id.rv_image_attachments)!!
            // The first six are kept in pick order and the seventh dropped; each slot's
            // description is the picked name.
            waitUntil { slots.childCount == 6 }
            assertEquals((1..6).map { "photo$it.jpg" },
                (0 until 6).map { slots.getChildAt(it).findViewById<View>(R.id.iv_attachment).contentDescription })

            // No free slot: a notice instead of the chooser; removing an image frees one.
            settle()
            page(main).findViewById<View>(R.id.btn_question_attach_image)!!.performClick()
            answerReminder(main, R.id.action_continue)
            // With all slots full, the reminder leads to a notice instead of the chooser.
            assertTrue(showsMessage(main, "Remove an image to continue"))
            // ?. because no activity may have been started at all.
            assertFalse(shadowOf(main).nextStartedActivityForResult?.intent?.action == Intent.ACTION_GET_CONTENT)
            slots.getChildAt(0).findViewById<View>(R.id.iv_remove_attachment).performClick()
            // The sixth slot no longer shows a remove button, which marks it free after the first
            // image was removed.
            waitUntil { slots.getChildAt(5)?.findViewById<View>(R.id.iv_remove_attachment)?.isShown == false }

            // Documents: copied into files/doc/, a name leaving that folder is skipped; ten at most.
            page(main).findViewById<View>(R.id.btn_question_attach_doc)!!.performClick()
            // Documents use the reminder's attach-files button and then the document picker.
            answerReminder(main, R.id.action_attach_files)
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val names = (1..10).map { "report$it.pdf" }
            // Eleven picks: the name leading out of the folder comes first, followed by ten
            // reports that fill the limit.
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().apply { clipData = clip(listOf("../escape.txt") + names) })
            waitUntil { shownTexts(page(main)).contains("report10.pdf") }
            // The folder holds exactly the ten reports; the escaping name was not copied.
            assertEquals(names.toSet(), File(main.filesDir, "doc").list()!!.toSet())
            // The copy has the bytes the shadow resolver served for that URI.
            assertEquals("content of report1.pdf", File(main.filesDir, "doc/report1.pdf").readText())
            assertFalse(File(main.filesDir, "escape.txt").exists())
            settle()
            page(main).findViewById<View>(R.id.btn_question_attach_doc)!!.performClick()
            answerReminder(main, R.id.action_attach_files)
            // With ten documents already attached, a further attempt only shows the limit notice.
            assertTrue(showsMessage(main, "You can attach up to 10 files"))

            // Next completes the category: the new files go to WorkManager, the answer names them.
            next(main)
            waitUntil { destination(main) == R.id.fragment_project }
            val files = stored()[0].projectAnswer.project.questionSet.questionsCategories[0].questions[1].filesUploaded
            // 15 names: five images after the removal plus ten documents.
            assertEquals(15, files.size)
            val work = WorkManager.getInstance(main)
            // One upload job for the documents, one for the images, and one compression job per
            // image; WorkManager tags each request with its worker's class name.
            assertEquals(1, work.getWorkInfosByTag("upload_files_work_tag").get().size)
            assertEquals(1, work.getWorkInfosByTag("upload_images_work_tag").get().size)
            assertEquals(5, work.getWorkInfosByTag("org.dorvaren.devcheck.work.CompressImageWorker").get().size)

            // Submitted, the answer to the question they were attached to names them.
            main.findViewById<View>(R.id.submitQuestionSetButton)!!.performClick()
            waitUntil { Backend.received("projects/postanswers").isNotEmpty() }
            // A single request was recorded; its body is read as nested maps.
            val body = Backend.received("projects/postanswers").single()["body"] as Map<*, *>
            val set = (body["Project"] as Map<*, *>)["QuestionSet"] as Map<*, *>
            val category = (set["QuestionCategories"] as List<*>).single() as Map<*, *>
            // Ids compare as Doubles since numbers in the recorded body are Doubles; the first
            // question has no files, the second carries all 15 names.
            assertEquals(listOf(704.0 to emptyList<String>(), 705.0 to files),
                (category["Questions"] as List<*>).map { (it as Map<*, *>)["Id"] to it["FilesUploaded"] })
        }
    }

    /** The photo reminder is made again when Android recreates the activity, as on a rotation. */
    @Test
    fun thePhotoReminderOutlivesTheActivityBeingRecreated() {
        Backend.reset()
        val scenario = startLoggedIn("alice", "1111")
        scenario.onActivity { main ->
            openedDetails(main, "Site Visit")
            clickText(main.window.decorView, "Ask the Community")
            waitUntil { shownTexts(page(main)).contains("Do people living nearby know about the project?") }
            answerUpToTheAttachments(main)
            page(main).findViewById<View>(R.id.btn_question_attach_doc)!!.performClick()
            // The document button shows the photo reminder first.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
        // recreate destroys and rebuilds the activity, so a dialog showing afterwards was made
        // anew.
        scenario.recreate()
        scenario.onActivity {
            // The attach-files button shows that the new dialog is the document reminder.
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.action_attach_files)?.isShown == true }
        }
    }

    @Test
    fun skipToGoBackAndTheAttachmentSplitFollowTheirRules() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            val model = koin<ProjectsViewModel>()
            fun question(id: Int) = Project.Question(id, "Q$id", "", "", listOf(Project.Answer(1, "A", "", 0, false)),
                selectedAnswer = null, selectedSolution = null)
            // Four questions with ids 1 to 4 at positions 0 to 3, so ids and positions differ by
            // one.
            val category = Project.QuestionCategory(9, "C", (1..4).map { question(it) }.toMutableList())
            model.setQuestionSet(category)

            // 0 names no skip target and means the next position; false while questions remain,
            // and the new question remembers position 0 in comingFrom.
            assertFalse(model.checkIfFinished(0))           // the following question
            assertEquals(1, model.currentPosition.value)
            assertEquals(0, category.questions[1].comingFrom)
            // A target id is looked up from the current position, here id 4 at position 3, which
            // records position 1 as its origin.
            assertFalse(model.checkIfFinished(4))           // skip to the question with id 4
            assertEquals(3, model.currentPosition.value)
            assertEquals(category.questions[3], model.currentQuestion.value)
            assertEquals(1, category.questions[3].comingFrom)
            // goBack returns to the stored origin, and the category's progress follows the
            // position.
            model.goBack()                                  // back where the user came from
            assertEquals(1, model.currentPosition.value)
            assertEquals(1, category.progress)
            assertEquals(category.questions[1], model.currentQuestion.value)
            assertFalse(model.checkIfFinished(1))           // ids behind are not searched
            assertEquals(1, model.currentPosition.value)
            assertFalse(model.checkIfFinished(0))
            assertEquals(3, model.currentPosition.value)
            // At the last position the next step finishes the category and marks it complete.
            assertTrue(model.checkIfFinished(0))            // past the last question: complete
            assertTrue(category.isComplete)

            // The first question must have answers and a name.
            model.setQuestionSet(Project.QuestionCategory(8, "Empty", mutableListOf()))
            // A category with no questions is invalid.
            assertFalse(model.isQuestionValid())
            model.setQuestionSet(category)
            assertTrue(model.isQuestionValid())

            // Matched by path: an upload gets the new files only, an answer the stored record too.
            val uploaded = listOf(Attachment(7, "/a.jpg", "stored-a"))
            // The blank path is dropped; each new attachment gets a fileUuid keeping the file's
            // extension.
            val new = model.generateAttachmentFiles(listOf("/a.jpg", "", "/b.pdf"))
            assertEquals(listOf("/a.jpg", "/b.pdf"), new.map { it.filePath })
            assertTrue(new[1].fileUuid.endsWith(".pdf"))
            // Only paths not already uploaded go to the upload.
            assertEquals(listOf("/b.pdf"), model.getAttachmentsToUpload(uploaded, new).map { it.filePath })
            // For the answer, a path that was uploaded keeps its stored record and uuid, in the
            // order of the new list.
            assertEquals(listOf("stored-a", new[1].fileUuid), model.getAttachmentsForAnswer(uploaded, new).map { it.fileUuid })
            assertEquals(emptyList<Attachment>(), model.getAttachmentsToUpload(uploaded, emptyList()))
        }
    }

    /** The documents and images a user picks, as a document provider on a device serves them. */
    class Documents : ContentProvider() {
        companion object {
            /**
             * Must match the URIs clip builds and the authority registered with
             * setupContentProvider.
             */
            const val AUTHORITY = "org.dorvaren.devcheck.test.documents"
        }

        override fun onCreate() = true
        /**
         * One row with only DISPLAY_NAME, whatever the projection; lastPathSegment is decoded, so
         * the encoded "../escape.txt" comes back as that raw name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Picking only queries and opens streams, so the other operations return nothing.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The chooser's result: the named documents, their content served through the content resolver. */
    private fun clip(names: List<String>): ClipData {
        // The shadow resolver answers openInputStream for each registered URI with a new stream of
        // "content of " plus the name.
        val resolver = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)
        val uris = names.map { name ->
            Uri.parse("content://${Documents.AUTHORITY}/" + Uri.encode(name)).also {
                resolver.registerInputStreamSupplier(it) { ByteArrayInputStream("content of $name".toByteArray()) }
            }
        }
        // The first URI starts the ClipData and the rest are added as items, so at least one name
        // is needed.
        return ClipData.newRawUri("picked", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }

    /** The page of the question pager that shows the current question. */
    private fun page(main: MainActivity): View =
        main.navHost().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it.isResumed }.requireView()

    /**
     * Next on the current page; what follows depends on the answer chosen.
     */
    private fun next(main: MainActivity) = page(main).findViewById<View>(R.id.btn_question_next)!!.performClick()

    /** From the first question of "Ask the Community" to its last, with an answer that takes attachments. */
    private fun answerUpToTheAttachments(main: MainActivity) {
        // "Yes" on the first question leads to the second, whose fixed answer shows the attach
        // buttons.
        clickText(page(main), "Yes")
        next(main)
        waitUntil { shownTexts(page(main)).contains("Was a problem reported by the community fixed?") }
        clickText(page(main), "Yes, it was fixed")
        waitUntil { page(main).findViewById<View>(R.id.btn_question_attach_image)!!.isShown }
    }

    /** Waits for the photo reminder dialog and taps its button [id]. */
    private fun answerReminder(main: MainActivity, id: Int) {
        // Remembers the latest dialog, since ShadowDialog still returns an earlier reminder after
        // it closes.
        val before = ShadowDialog.getLatestDialog()
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // The button's action, such as starting a chooser, runs once the dialog has closed.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    /** The focus listeners the window's views hold. */
    private fun focusListeners(main: MainActivity) = (ViewTreeObserver::class.java.getDeclaredField("mOnGlobalFocusListeners")
        .apply { isAccessible = true }.get(main.window.decorView.viewTreeObserver) as List<*>?)?.size ?: 0

    /**
     * Answers are written asynchronously, so the count for this user and project is polled before
     * the rows are read.
     */
    private fun stored() = koin<ProjectAnswersDao>().let { dao ->
        waitUntil { runBlocking { dao.getCountByUserAndProject(101, false, 1001) } > 0 }
        runBlocking { dao.getByUserAndProject(101, false, 1001) }
    }
}
