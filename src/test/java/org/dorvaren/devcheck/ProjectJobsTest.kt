/*
 * Robolectric tests of the project screens reached after login: the details screen with its
 * question categories, icons, completion checks and web portal link, the description and progress
 * screens, the additional monitors picker, and the rules behind category types, monitor ids and
 * progress counts with missing details. ProjectJobsTest drives the screens through taps and polls
 * the views with waitUntil. ProjectScreensTest, declared here and also extended by
 * QuestionJobsTest, holds the shared steps: resolving Koin objects, reading the navigation
 * destination, waiting for the details screen, finding category rows and their images, reading a
 * project stored in CredentialDao, detecting a snackbar text, and tapping a view found by its
 * exact text.
 */
package org.dorvaren.devcheck

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.main.projects.progress.ProjectProgressViewModel
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.models.QuestionCategoryType
import org.dorvaren.devcheck.repos.PreferencesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf

/** J13 to J16: project details, description, progress, web portal and additional monitors. */
@RunWith(AndroidJUnit4::class)
class ProjectJobsTest : ProjectScreensTest() {

    /**
     * The one-project user's details: categories in order, each with a type icon and a completion
     * check, then the portal in both modes.
     */
    @Test
    fun projectDetailsListTheCategoriesByTypeAndOpenThePortal() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            openedDetails(main, "Site Visit")
            assertTrue(shownTexts(main.window.decorView).containsAll(listOf("Riverside Water Supply",
                "Access to Information", "Ask the Community", "Site Visit")))
            // createdFromResId tells which drawable resource each row's first image came from, one
            // per category type in row order.
            val icons = rows(main).map { row -> shadowOf(images(row)[0].drawable).createdFromResId }
            assertEquals(listOf(R.drawable.ic_question_category_info, R.drawable.ic_question_category_community,
                R.drawable.ic_question_category_generic), icons)
            // Index 1 is the completion check; its description reads "Not completed" until the
            // category is answered.
            val check = images(rows(main)[0])[1]
            assertEquals(R.drawable.selector_check, shadowOf(check.drawable).createdFromResId)
            assertEquals("Not completed", check.contentDescription)
            assertFalse(main.findViewById<View>(R.id.uploadContainer)!!.isShown)

            // The portal: the live host, then the training host in training mode.
            main.findViewById<View>(R.id.actionOpenBrowser)!!.performClick()
            // The portal opens as an ACTION_VIEW intent whose path carries the project's id.
            val live = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, live.action)
            assertEquals("https://www.devportal.example/devcheck/detail/1001/pr", live.dataString)
            // The mode is read at tap time, so flipping it without reopening the screen changes
            // the host.
            koin<PreferencesService>().setTrainingMode(true)
            main.findViewById<View>(R.id.actionOpenBrowser)!!.performClick()
            assertEquals("https://training.devportal.example/devcheck/detail/1001/pr",
                shadowOf(main).nextStartedActivity.dataString)
        }
    }

    @Test
    fun projectDescriptionShowsSixItems() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            openedDetails(main, "Site Visit")
            main.findViewById<View>(R.id.actionViewProjectDetails)!!.performClick()
            // The description is its own destination, reached from the details screen's button.
            waitUntil { destination(main) == R.id.fragment_project_description }
            val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
            waitUntil { shownTexts(list).contains("Budget") }
            // The list binds only the rows that fit, so texts are gathered before and after
            // scrolling.
            val texts = shownTexts(list).toMutableList()
            // Position 5 is the last of the six items, counting from 0.
            list.scrollToPosition(5)
            waitUntil { shownTexts(list).contains("Implementors") }
            texts += shownTexts(list)
            // The adapter count, unlike childCount, includes rows that are not bound.
            assertEquals(6, list.adapter!!.itemCount)
            assertTrue(texts.containsAll(listOf(
                "Description", "New boreholes and three public water points for the Riverside district.",
                "Location", "Riverside district", "Budget", "250000 USD", "Beneficiaries", "4200",
                "Donors", "Community Water Fund", "Implementors", "Riverside District Council")))
        }
    }

    @Test
    fun projectProgressShowsTheCountsAndTheUsersContribution() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            openedDetails(main, "Site Visit")
            main.findViewById<View>(R.id.actionViewProjectProgress)!!.performClick()
            waitUntil { destination(main) == R.id.fragment_project_progress }
            // The heading shows before the counts load, so the test waits for a count label.
            waitUntil { shownTexts(main.window.decorView).contains("Total community surveys") }
            val texts = shownTexts(main.window.decorView)
            assertTrue(texts.containsAll(listOf("Project progress", "Total community surveys", "12", "3",
                "Total support documents", "4", "1", "Of which by Alice Archer")))
        }
    }

    /**
     * The user with several projects starts on the list, picks a project, then edits its
     * additional monitors.
     */
    @Test
    fun additionalMonitorsAreToggledAndSavedOnTheProject() {
        Backend.reset()
        startLoggedIn("bob", "2222").onActivity { main ->
            waitUntil { shownTexts(main.window.decorView).contains("Northside Primary School") }
            clickText(main.window.decorView, "Northside Primary School")
            openedDetails(main, "Classroom Visit")
            // The toolbar menu is kept and reused after navigating back, which relies on the same
            // toolbar instance staying in place.
            val menu = main.findViewById<Toolbar>(R.id.toolbar)!!.menu
            assertEquals("Additional monitors", menu.findItem(R.id.fragment_additional_monitors).title)
            menu.performIdentifierAction(R.id.fragment_additional_monitors, 0)
            waitUntil { shownTexts(main.window.decorView).contains("Frank Fisher") }
            // Exactly the heading, the one other monitor and the button: the logged-in user is not
            // offered.
            assertEquals(listOf("Additional monitors", "Frank Fisher", "Continue"), shownTexts(main.window.decorView))

            clickText(main.window.decorView, "Frank Fisher")
            // Lets the selection's state change and animation finish before the check is read.
            settle()
            val check = main.findViewById<View>(R.id.multiSelectorImageView)!!
            assertTrue(check.isSelected)
            assertEquals("Selected", check.contentDescription)
            main.findViewById<View>(R.id.continueButton)!!.performClick()
            waitUntil { destination(main) == R.id.fragment_project }
            // The choice is saved into the stored credential record asynchronously, so the stored
            // project is polled.
            waitUntil { storedProject(102, 1002).selectedMonitorIds == listOf(201) }

            // East Road Clinic has no monitor but bob: a notice, and the screen stays.
            main.onBackPressed()
            waitUntil { shownTexts(main.window.decorView).contains("East Road Clinic") }
            clickText(main.window.decorView, "East Road Clinic")
            openedDetails(main, "Ask the Community")
            // Ends earlier snackbars and animations so the menu action runs on a settled screen.
            settle()
            menu.performIdentifierAction(R.id.fragment_additional_monitors, 0)
            assertTrue(showsMessage(main, "This project has no additional monitors"))
            // No navigation happened; the notice replaced it.
            assertEquals(R.id.fragment_project, destination(main))
        }
    }

    @Test
    fun categoryTypesMonitorIdsAndMissingCountsFollowTheirRules() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            fun type(name: String, information: String? = null, community: String? = null) =
                QuestionCategoryType.from(main, Project.QuestionCategory(1, name, mutableListOf()), information, community)
            // Case-insensitive substring of the labels, the information label first; translated labels win.
            assertEquals(QuestionCategoryType.ACCESS_TO_INFORMATION, type("Access to INFORMATION"))
            assertEquals(QuestionCategoryType.ASK_THE_COMMUNITY, type("ask the community"))
            // A name containing both labels counts as information, because the information label
            // is tested first.
            assertEquals(QuestionCategoryType.ACCESS_TO_INFORMATION, type("Community information"))
            assertEquals(QuestionCategoryType.NONE, type("Site Visit"))
            // With translated labels given, matching uses them: the name contains "habitants".
            assertEquals(QuestionCategoryType.ASK_THE_COMMUNITY, type("Demander aux habitants", "infos", "habitants"))
            // A null category gives NONE.
            assertEquals(QuestionCategoryType.NONE, QuestionCategoryType.from(main, null, null, null))

            // The project's monitors other than the logged-in user (alice, 101).
            openedDetails(main, "Site Visit")
            val projects = main.getViewModel<ProjectsViewModel>()
            // Compared as a list, so the order returned matters as well as the members.
            assertEquals(listOf(103, 105, 201, 202), projects.getAdditionalMonitorsId(projects.selectedProject.value!!).toList())

            // Monitoring details missing: every count shows 0, the name still goes into the line.
            val credential = runBlocking { koin<CredentialDao>().getByUserId(101) }!!
            // The second argument null stands for missing monitoring details; each of the six
            // items still exists with "0" counts.
            val progress = ProjectProgressViewModel(credential, null, koin())
            assertEquals(6, progress.projectProgressItems.size)
            assertTrue(progress.projectProgressItems.all { it.totalValue == "0" && it.monitorValue == "0" })
            // The label is a LiveData; observeForever makes it active, since an inactive LiveData
            // may never compute its value.
            val line = progress.projectProgressItems[0].monitorLabel.apply { observeForever { } }
            waitUntil { line.value != null }
            assertEquals("Of which by Alice Archer", line.value)
        }
    }
}

/** Steps and checks on the project screens, shared by ProjectJobsTest and QuestionJobsTest. */
abstract class ProjectScreensTest : AppTest() {
    /**
     * Reified, so the type argument reaches Koin at each call site; the current context is read
     * every time.
     */
    protected inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

    protected fun destination(main: MainActivity) = main.navHost().navController.currentDestination?.id

    /** Waits for the project details screen showing the category [lastCategory]. */
    protected fun openedDetails(main: MainActivity, lastCategory: String) {
        // Destination alone may match before the categories load, so the last category's text is
        // required too.
        waitUntil { destination(main) == R.id.fragment_project && shownTexts(main.window.decorView).contains(lastCategory) }
    }

    /** Lets time pass on the main looper, so earlier snackbars end and animations finish. */
    protected fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** Whether a message (snackbar) with [text] comes to show, its text loaded and slid in. */
    protected fun showsMessage(main: MainActivity, text: String): Boolean = try {
        // The main looper's clock moves only when idled, so each poll advances it 100 ms to let
        // the snackbar load its text and slide in.
        waitUntil(3_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shownTexts(main.window.decorView).contains(text)
        }
        true
    } catch (e: IllegalStateException) {
        // A waitUntil that ends in IllegalStateException counts as the message not showing; other
        // exceptions propagate.
        false
    }

    /**
     * Only bound rows are children, so this lists the rows on screen, not every adapter item.
     */
    protected fun rows(main: MainActivity): List<View> =
        main.findViewById<RecyclerView>(R.id.questionSetRecyclerView)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Depth-first in child order, so index 0 is the first image in layout order: in a category
     * row, its icon, then the check.
     */
    protected fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first throws NoSuchElementException if the user has no project with that id; the !! fail
     * when the credential or its project list is null.
     */
    protected fun storedProject(userId: Int, projectId: Int): Project =
        runBlocking { koin<CredentialDao>().getByUserId(userId) }!!.assignedProjects!!.first { it.id == projectId }

    /** Taps the shown view with exactly [text], or the nearest of its parents that takes taps. */
    protected fun clickText(root: View, text: String) {
        // A subtree whose root is not VISIBLE is skipped whole; the first match in depth-first
        // order wins.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            // Exact equality, so a longer text containing the words does not match.
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("nothing shows $text")
        // Climbs to the nearest ancestor that has a click listener, such as a row's root; the walk
        // ends with null past the root view.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
