/*
 * Robolectric tests of the main activity once a user is logged in: the drawer's entries and
 * header, the start screen chosen by how many projects the user has, logout, session expiry on
 * return from the background, the ad hoc feedback offer, toolbar colours in training mode, and
 * label translations with their fallback. Nearly every test resets the fake Backend, logs in
 * through startLoggedIn and then polls the views with waitUntil until the asynchronous loads have
 * landed. Small MainActivity extensions read the drawer menu, navigation destination, toolbar and
 * dialogs, so the assertions compare what a user would see. The @Before step resets the
 * process-wide lifecycle counters, which backgroundAndReturn needs in order to see the app leave
 * and return.
 */
package org.dorvaren.devcheck

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.db.dao.TranslationDao
import org.dorvaren.devcheck.login.LoginActivity
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksDialogFragment
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.models.Translation
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf

/** J8 to J12 and J22: the main shell after login, its drawer, start screen, projects list and translations. */
@RunWith(AndroidJUnit4::class)
class MainShellJobsTest : AppTest() {

    /**
     * A getter rather than a stored value, so each access reaches the container of the application
     * that the running test created.
     */
    private val koin get() = KoinContextHandler.get()
    private val prefs get() = koin.get<PreferencesService>()

    private fun MainActivity.drawer() = findViewById<NavigationView>(R.id.navigation_view)
    /**
     * Only visible items, in menu order, so an entry hidden for this user (such as "Projects" for
     * one project) drops out of the compared list.
     */
    private fun MainActivity.shownMenuTitles() = drawer().menu.let { menu ->
        (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }
    /**
     * Null until the navigation graph has a current destination.
     */
    private fun MainActivity.destination() = navHost().navController.currentDestination?.id
    /**
     * Searches only the nav host's child fragments, so a feedback dialog added through another
     * fragment manager would not be counted.
     */
    private fun MainActivity.adhocDialogs() = navHost().childFragmentManager.fragments.filterIsInstance<AdhocFeedbacksDialogFragment>()
    private fun MainActivity.toolbar() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

    /** Activities [activity] started, oldest first. */
    private fun startedActivities(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * ProcessLifecycleOwner is one for the whole JVM, while each test has a new application: forget
     * the activities that earlier tests left started, so that it counts this test's alone.
     */
    @Before
    fun forgetEarlierTestsActivities() {
        // The same owner instance serves every test in the JVM, so it is reset in place.
        val owner = ProcessLifecycleOwner.get()
        // Zero counters with both "sent" flags true make the owner act as if no activity is
        // started and stop already went out, so the next activity start dispatches ON_START again.
        // getDeclaredField throws NoSuchFieldException if a field is absent.
        listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
    }


    /** The app goes to the background [minutesAgo] minutes after login (by its stored login time) and comes back. */
    private fun backgroundAndReturn(scenario: ActivityScenario<MainActivity>, minutesAgo: Long) {
        // Confirms the app counts as foreground before going away, so the later CREATED check
        // proves a real transition.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // CREATED stops the activity without destroying it, which starts the owner's delayed
        // ON_STOP.
        scenario.moveToState(Lifecycle.State.CREATED)
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stopped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The background handling has run before the stored login time is moved back.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // commit writes synchronously, so the new time is in place before resuming; for minutesAgo
        // 45 it stores now minus 2,700,000 ms.
        koin.get<SharedPreferences>().edit()
            .putLong("login_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAgo)).commit()
        scenario.moveToState(Lifecycle.State.RESUMED)
        // Runs the work posted on return, including any restart of MainActivity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // J8
    @Test
    fun drawerShowsTheUserTranslatedEntriesAndProjectDetailsForOneProject() {
        // Every test here starts this way except the fallback test, which fills the translation
        // DAO directly.
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            val name = main.drawer().getHeaderView(0).findViewById<TextView>(R.id.nameTextView)
            // Both the header name and the move to the single project's screen load
            // asynchronously, so the test waits for both.
            waitUntil { name.text.toString() == "Alice Archer" && main.destination() == R.id.fragment_project }
            assertEquals(listOf("Project details", "Report a concern", "Privacy", "Log out"), main.shownMenuTitles())
            // a top-level destination: the drawer icon, not the up arrow
            assertEquals(0f, (main.toolbar().navigationIcon as DrawerArrowDrawable).progress)
            assertTrue(main.toolbar().subtitle.isNullOrEmpty())
            // The normal app bar keeps a GradientDrawable; training mode swaps in a ColorDrawable
            // (see toolbarFollowsTrainingMode).
            assertTrue(main.findViewById<View>(R.id.appbar_layout).background is GradientDrawable)
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDark), main.window.statusBarColor)
        }
    }

    // J9
    @Test
    fun logoutFromTheDrawerClearsPreferencesAndShowsTheLoginScreenAgain() {
        Backend.reset()
        startLoggedIn("alice", "1111").onActivity { main ->
            main.drawer().menu.performIdentifierAction(R.id.action_logout, 0)
            // Every preference is gone, not only the login keys.
            assertTrue(koin.get<SharedPreferences>().all.isEmpty())
            // Logout restarts MainActivity; only the fresh instance then starts LoginActivity for
            // a result.
            val restart = shadowOf(main).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            // Robolectric records the restart intent without running it, so the test launches it
            // itself.
            ActivityScenario.launch<MainActivity>(restart).onActivity { fresh ->
                val login = shadowOf(fresh).nextStartedActivityForResult
                assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
                assertFalse(fresh.findViewById<View>(R.id.drawer_layout).isShown)
            }
        }
    }

    // J10
    @Test
    fun comingBackFortyFiveMinutesAfterLoginLogsOut() {
        Backend.reset()
        val scenario = startLoggedIn("alice", "1111")
        // 45 minutes lies past the 30-minute limit checked in
        // sessionExpiresFromThirtyMinutesAfterLogin.
        backgroundAndReturn(scenario, 45)
        scenario.onActivity { main ->
            assertFalse(prefs.isUserLoggedIn)
            // As with logout, expiry shows as MainActivity being started again.
            assertTrue(MainActivity::class.java.name in startedActivities(main))
        }
    }

    // J11
    @Test
    fun startScreenOffersTheUnansweredAdhocFeedbackOncePerLogin() {
        Backend.reset()
        startLoggedIn("erin", "5555").onActivity { main ->
            waitUntil { main.adhocDialogs().isNotEmpty() }
            // The count is kept per login; after the first offer it is 1, which suppresses the
            // offer on the next launch.
            assertEquals(1, prefs.adhocFeedbackDisplayCount)
        }
        // the app opened again in the same login: no offer, straight to the one project
        launchApp().onActivity { main ->
            waitUntil { main.destination() == R.id.fragment_project }
            // Checked only after reaching the project screen, so a dialog would have had time to
            // appear.
            assertTrue(main.adhocDialogs().isEmpty())
        }
    }

    // J12
    @Test
    fun projectsListShowsEachProjectAndATapOpensItsDetails() {
        Backend.reset()
        startLoggedIn("bob", "2222").onActivity { main ->
            val list = { main.findViewById<RecyclerView>(R.id.recyclerView) }
            // list is a lambda so each call looks the view up again, and ?. covers the time before
            // the list fragment is shown; two children means both of this user's project rows are
            // bound.
            waitUntil { main.destination() == R.id.fragment_projects && list()?.childCount == 2 }
            // The activity-scoped ProjectsViewModel, read for the expected names in its own order.
            val projects = main.getViewModel<ProjectsViewModel>()
            assertEquals(projects.projects.value!!.map { listOf(it.name, "View details") },
                (0 until 2).map { shownTexts(list().getChildAt(it)) })
            list().getChildAt(1).performClick()
            waitUntil { main.destination() == R.id.fragment_project }
            // Tapping the second row made its project the selected one.
            assertEquals(1003, projects.selectedProject.value!!.id)
        }
    }

    // J22
    @Test
    fun translationsAndMembersAreStoredAndLabelsUseTheUsersLanguage() {
        Backend.reset()
        startLoggedIn("dora", "4444").onActivity { main ->
            assertEquals(setOf("fr-FR", "en-US"), Backend.received("contents/translations").map { (it["query"] as Map<*, *>)["lang"] }.toSet())
            val dao = koin.get<TranslationDao>()
            assertEquals("Projets", dao.getAsLiveData("fr-FR", "label_projects").awaitValue()!!.value)
            assertEquals("Projects", dao.getAsLiveData("en-US", "label_projects").awaitValue()!!.value)
            // The drawer relabels once the stored French rows are observed, so the first title is
            // polled before the full list is compared.
            waitUntil { main.shownMenuTitles().first() == "Détails du projet" }
            assertEquals(listOf("Détails du projet", "Signaler un problème", "Confidentialité", "Se déconnecter"), main.shownMenuTitles())
            val members = koin.get<MemberDao>().getByIdsAsLiveData(listOf(201, 202, 203, 104))
            // Compared as sets, since the DAO's row order is not part of the rule.
            assertEquals(setOf(201, 202, 203, 104), members.awaitValue().map { it.id }.toSet())
        }
    }

    // Rule: several projects show "Projects" in the drawer and hide "Project details"; the entry opens the list.
    @Test
    fun drawerShowsProjectsForSeveralProjects() {
        Backend.reset()
        startLoggedIn("bob", "2222").onActivity { main ->
            waitUntil { main.destination() == R.id.fragment_projects }
            assertEquals(listOf("Projects", "Report a concern", "Privacy", "Log out"), main.shownMenuTitles())
            main.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
            waitUntil { main.destination() == R.id.fragment_project }
            // The drawer item shares its id with the list destination and leads back to it from a
            // project.
            main.drawer().menu.performIdentifierAction(R.id.fragment_projects, 0)
            waitUntil { main.destination() == R.id.fragment_projects }
        }
    }

    // Rule: the toolbar's subtitle and colours follow training mode.
    @Test
    fun toolbarFollowsTrainingMode() {
        Backend.reset()
        // Set before login, so the login request carries the mode.
        prefs.setTrainingMode(true) // as the login screen's switch leaves it (J1)
        startLoggedIn("alice", "1111").onActivity { main ->
            waitUntil { main.toolbar().subtitle?.toString() == "Training mode" }
            // The most recent login request is the one this test made.
            assertEquals("training", Backend.received("account/login").last()["mode"])
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryTraining), (main.findViewById<View>(R.id.appbar_layout).background as ColorDrawable).color)
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDarkTraining), main.window.statusBarColor)
            // Switching the mode off while the screen shows updates it live, so the normal look is
            // polled for.
            prefs.setTrainingMode(false)
            waitUntil { main.toolbar().subtitle.isNullOrEmpty() }
            assertTrue(main.findViewById<View>(R.id.appbar_layout).background is GradientDrawable)
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDark), main.window.statusBarColor)
        }
    }

    // Rule: the session expires when the app returns 30 minutes or more after login, not before.
    @Test
    fun sessionExpiresFromThirtyMinutesAfterLogin() {
        Backend.reset()
        val scenario = startLoggedIn("alice", "1111")
        // At 29 minutes the session stays and MainActivity is not restarted.
        backgroundAndReturn(scenario, 29)
        assertTrue(prefs.isUserLoggedIn)
        // nextStartedActivity consumes recorded intents, so this read empties the list.
        scenario.onActivity { main -> assertFalse(MainActivity::class.java.name in startedActivities(main)) }
        // Exactly 30 minutes already expires the session: the limit is inclusive.
        backgroundAndReturn(scenario, 30)
        assertFalse(prefs.isUserLoggedIn)
    }

    // Rule: a label shows the user's language, then en-US, then the bundled string.
    @Test
    fun translationFallsBackToEnglishThenToTheBundledString() {
        // runBlocking stores the rows before the repository reads them.
        runBlocking {
            koin.get<TranslationDao>().set("fr-FR", listOf(Translation(0, "fr-FR", "label_privacy", "Confidentialité")))
            koin.get<TranslationDao>().set("en-US", listOf(
                Translation(0, "en-US", "label_privacy", "Privacy"), Translation(0, "en-US", "label_projects", "All projects")))
        }
        val repo = koin.get<TranslationRepo>()
        assertEquals("Confidentialité", repo.getTranslation("fr-FR", "label_privacy", R.string.label_privacy).awaitValue())
        // label_projects has no fr-FR row, so the en-US value is returned.
        assertEquals("All projects", repo.getTranslation("fr-FR", "label_projects", R.string.label_projects).awaitValue())
        // No row in either language, so the bundled string resource is used.
        assertEquals("Report a concern", repo.getTranslation("fr-FR", "label_report_incident", R.string.label_report_incident).awaitValue())
    }
}
