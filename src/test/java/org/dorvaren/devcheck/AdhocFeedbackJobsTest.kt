/*
 * Checks the ad hoc feedback dialog from both the screen side and the data side. Two tests log in
 * as erin, wait for the dialog, and then either answer each page or press Skip. They then inspect
 * the requests Backend received on "projects/postanswers" and the category stored for user 105.
 * The other tests either insert a Credential through CredentialDao and read which feedback and
 * category findUnansweredFeedbackIds offers, or set values on AdhocFeedbackViewModel and compare
 * its rating flags, stored answers and navigationEvent directions. Helpers find the dialog among
 * the nav host's child fragments and its current page through the pager.
 */
package org.dorvaren.devcheck

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksDialogFragment
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.QuestionType
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.repos.LoginRepo
import org.dorvaren.devcheck.utils.QuestionDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** J19: the ad hoc feedback dialog, from the start screen. */
@RunWith(AndroidJUnit4::class)
class AdhocFeedbackJobsTest : AppTest() {

    @Test
    fun erinAnswersTheFeedbackOfferedAfterLogin() {
        // Backend is reset before login, and the checks below expect exactly one post from this
        // run.
        deviceOnline()
        Backend.reset()
        startLoggedIn("erin", "5555").onActivity { main ->
            val dialog = waitForDialog(main)
            waitUntil { pageTexts(dialog).contains("How safe did you feel during your last visit?") }
            // progress 2 is an offset from the lowest answer; the body check below expects answer
            // 3403 for question 3301.
            page(dialog).findViewById<SeekBar>(R.id.rating).progress = 2
            page(dialog).findViewById<View>(R.id.ratings_answer).performClick()

            waitUntil { pageTexts(dialog).contains("Did anything stop you reaching the site?") }
            answer(dialog, "No") // skips to the last question

            waitUntil { pageTexts(dialog).contains("Anything else you want to tell us?") }
            page(dialog).findViewById<TextInputEditText>(R.id.open_answer).apply {
                setText("All fine")
                onEditorAction(EditorInfo.IME_ACTION_DONE)
            }

            // the dialog closes and the start screen opens erin's one project
            waitUntil { feedbackDialog(main) == null && main.findViewById<View>(R.id.submitQuestionSetButton)?.isShown == true }
            waitUntil { Backend.received("projects/postanswers").isNotEmpty() }
            // single() fails if the dialog posted more than once.
            val sent = Backend.received("projects/postanswers").single()
            assertEquals("erin", sent["user"])
            assertEquals("live", sent["mode"])
            val feedback = (sent["body"] as Map<*, *>)["Feedback"] as Map<*, *>
            // Numbers in the received body compare as Double, hence 3001.0 rather than 3001.
            assertEquals(3001.0, feedback["AdhocId"])
            val questions = (((feedback["QuestionSet"] as Map<*, *>)["QuestionCategories"] as List<*>).single() as Map<*, *>)["Questions"] as List<*>
            // Each question id maps to its answer's id and comments. The question passed over by
            // "No", 3303, is expected with answer id 0 and no comments.
            val answers = questions.map { it as Map<*, *> }.associate { it["Id"] to (it["Answer"] as Map<*, *>).let { a -> a["Id"] to a["Comments"] } }
            assertEquals(mapOf(3301.0 to (3403.0 to null), 3302.0 to (3407.0 to null), 3303.0 to (0.0 to null),
                3304.0 to (3411.0 to "All fine")), answers)
            // Both flags are read from the category stored for user 105, not from the objects the
            // dialog held.
            val category = storedCategory()
            assertTrue(category.isComplete && category.isSubmitted)
        }
    }

    @Test
    fun skipClosesTheFeedbackAndSendsNothing() {
        deviceOnline()
        Backend.reset()
        startLoggedIn("erin", "5555").onActivity { main ->
            val dialog = waitForDialog(main)
            waitUntil { pageTexts(dialog).isNotEmpty() }
            // With cancelable off, the back key and touches outside the dialog don't close it,
            // which leaves Skip as the way out tested here.
            assertFalse(dialog.isCancelable)
            val menu = dialog.requireView().findViewById<Toolbar>(R.id.toolbar).menu
            assertEquals("Skip", menu.findItem(R.id.action_skip).title)
            // performIdentifierAction runs the menu item as a tap on it would.
            menu.performIdentifierAction(R.id.action_skip, 0)

            waitUntil { feedbackDialog(main) == null && main.findViewById<View>(R.id.submitQuestionSetButton)?.isShown == true }
            // Skipping records one display in this session but leaves the category incomplete and
            // posts nothing.
            waitUntil { storedCategory().sessionDisplayCount == 1 }
            assertFalse(storedCategory().isComplete)
            assertTrue(Backend.received("projects/postanswers").isEmpty())
        }
    }

    @Test
    fun theFirstOpenFeedbackAndCategoryIsOfferedAndANewLoginStartsANewSession() {
        val koin = KoinContextHandler.get()
        val dao = koin.get<CredentialDao>()
        val first = AdhocFeedbackRepo.getMockAdhocFeedbacks().single()
        // second is a copy with id 18785. A completed copy of its category, id 18770, is put first
        // in its list, so its open category, 18771, comes second.
        val second = AdhocFeedbackRepo.getMockAdhocFeedbacks().single().let { mock ->
            val open = mock.questionSet.questionsCategories.single()
            mock.copy(id = 18785).also { it.questionSet.questionsCategories.add(0, open.copy(id = 18770, isComplete = true)) }
        }
        // first comes before second in the list given to the credential.
        val credential = Credential(900, true, "tess", "Monitor", "Tess", "Test", "English", "en-US",
            mutableListOf(), mutableListOf(first, second), "9999", 3, 2)
        runBlocking { dao.insert(credential) }
        // Both feedbacks have the open category 18771, and the one in the first feedback, 18784,
        // is offered.
        assertEquals(18784 to 18771, offered(900))

        first.questionSet.questionsCategories.single().isComplete = true
        runBlocking { dao.update(credential) }
        assertEquals(18785 to 18771, offered(900)) // its first category is complete already

        second.questionSet.questionsCategories[1].sessionCount = 3 // dismissed in three sessions: hidden
        runBlocking { dao.update(credential) }
        // Once first's category is complete and second's open one is hidden, nothing is offered.
        assertEquals(null to null, offered(900))

        // a category shown in this session (sessionDisplayCount) counts one more session at the next login
        second.questionSet.questionsCategories[1].apply { sessionCount = 1; sessionDisplayCount = 1 }
        // login is given the credential as changed in memory. The next lines expect the stored
        // sessionCount to become 2, which is 1 plus the one display, and sessionDisplayCount to go
        // back to 0.
        koin.get<LoginRepo>().login(credential)
        waitUntil { runBlocking { dao.getByUserId(900) }!!.adhocFeedbacks!![1].questionSet.questionsCategories[1].sessionCount == 2 }
        assertEquals(0, runBlocking { dao.getByUserId(900) }!!.adhocFeedbacks!![1].questionSet.questionsCategories[1].sessionDisplayCount)
        // With sessionCount at 2, below the 3 that hid it, category 18771 of feedback 18785 is
        // offered again.
        assertEquals(18785 to 18771, offered(900))
    }

    @Test
    fun ratingsAnswersFollowTheRatingRule() {
        // Five answers named "1" to "5" in rising order make a ratings question; four answers, or
        // five in falling order, do not.
        val ratings = question(1, (1..5).map { answer(10 + it, "$it") })
        assertEquals(QuestionType.IS_RATINGS, ratings.questionType)
        assertEquals(QuestionType.NONE, question(2, (1..4).map { answer(it, "$it") }).questionType)
        assertEquals(QuestionType.NONE, question(3, (5 downTo 1).map { answer(it, "$it") }).questionType)

        val viewModel = AdhocFeedbackViewModel(KoinContextHandler.get().get())
        val selectable = with(viewModel) { listOf(canSelectRating0, canSelectRating1, canSelectRating2, canSelectRating3, canSelectRating4) }
        // Each flag and the navigation event get a no-op observer, so they are active while values
        // are set below.
        selectable.forEach { it.observeForever { } }
        viewModel.navigationEvent.observeForever { }
        viewModel.question.value = ratings
        // Offset 2 from "1" picks "3", so the flags for offsets 0 to 2 are true and those for 3
        // and 4 are false.
        viewModel.rating.value = 2 // an offset from the lowest answer, "1"
        waitUntil { selectable.all { it.value != null } }
        assertEquals(listOf(true, true, true, false, false), selectable.map { it.value })
        // Submitting selects answer "3", and it is then the only answer marked selected.
        viewModel.submitRatingsAnswer()
        assertEquals("3", ratings.selectedAnswer!!.name)
        assertTrue(ratings.answers.single { it.isSelected } == ratings.selectedAnswer)

        viewModel.question.value = null // a page past the category's last question
        assertEquals(listOf(false, false, false, false, false), selectable.map { it.value })
    }

    @Test
    fun eachAnswerLeadsOnAsItsDirectionsSay() {
        val viewModel = AdhocFeedbackViewModel(KoinContextHandler.get().get())
        val directions = mutableListOf<QuestionDirections>()
        // Each direction the view model emits is recorded in order.
        viewModel.navigationEvent.observeForever { it?.let(directions::add) }

        val choice = question(7, listOf(answer(71, "Yes"), answer(72, "No", skipTo = 9)))
        viewModel.question.value = choice
        // answer 71 has skipTo 0, which gives Next 7 with offset 1. answer 72 has skipTo 9, which
        // gives Next 9 with offset 0.
        viewModel.submitAnswer(choice.answers[0]) // the next question
        viewModel.submitAnswer(choice.answers[1]) // the question it skips to
        val open = question(8, listOf(answer(81, "Your answer")))
        viewModel.question.value = open
        viewModel.openAnswer.value = "Fine"
        // The typed text is stored as the selected answer's comments, which is checked at the end.
        viewModel.submitOpenAnswer()
        viewModel.question.value = question(9, emptyList())
        // A question with no answers leads to Done.
        viewModel.submitNoAnswers() // nothing to answer: done

        assertEquals(listOf("Next 7 1", "Next 9 0", "Next 8 1", "Done"), directions.map {
            when (it) {
                is QuestionDirections.Next -> "Next ${it.questionId} ${it.offset}"
                is QuestionDirections.Done -> "Done"
                is QuestionDirections.Cancel -> "Cancel"
            }
        })
        assertEquals("Fine", open.selectedAnswer!!.comments)
    }

    private fun offered(userId: Int): Pair<Int?, Int?> {
        var ids: AdhocFeedbackRepo.UnansweredIds? = null
        // The LiveData delivers its result later, so the observer stores it and waitUntil polls
        // for it.
        KoinContextHandler.get().get<AdhocFeedbackRepo>().findUnansweredFeedbackIds(userId).observeForever { ids = it }
        waitUntil { ids != null }
        return ids!!.adhocFeedbackId to ids!!.categoryId
    }

    private fun question(id: Int, answers: List<AdhocFeedback.Answer>) = AdhocFeedback.Question(id, "Question $id", "", "", answers)

    /**
     * skipTo defaults to 0, which the directions test treats as going on to the next question.
     */
    private fun answer(id: Int, name: String, skipTo: Int = 0) = AdhocFeedback.Answer(id, name, "", skipTo, false, null, 0)

    private fun storedCategory(): AdhocFeedback.QuestionCategory = runBlocking {
        KoinContextHandler.get().get<CredentialDao>().getByUserId(105)!!.adhocFeedbacks!!.single().questionSet.questionsCategories.single()
    }

    /**
     * The dialog lives in the nav host fragment's child fragment manager, and this returns null
     * once the dialog has closed.
     */
    private fun feedbackDialog(main: MainActivity): AdhocFeedbacksDialogFragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<AdhocFeedbacksDialogFragment>().firstOrNull()

    private fun waitForDialog(main: MainActivity): AdhocFeedbacksDialogFragment {
        // Waits until the dialog window is showing, not only until the fragment exists.
        waitUntil { feedbackDialog(main)?.dialog?.isShowing == true }
        return feedbackDialog(main)!!
    }

    /** The pager's current page. */
    private fun page(dialog: AdhocFeedbacksDialogFragment): View {
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // FragmentStateAdapter tags each page fragment with "f" plus its item id, which is taken
        // here to equal the current page index.
        return dialog.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    private fun pageTexts(dialog: AdhocFeedbacksDialogFragment): List<String> =
        try { shownTexts(page(dialog)) } catch (e: RuntimeException) { emptyList() }

    private fun answer(dialog: AdhocFeedbacksDialogFragment, name: String) {
        // single() fails unless exactly one shown row has the given text.
        val list = page(dialog).findViewById<RecyclerView>(R.id.answers)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == name }.performClick()
    }
}
