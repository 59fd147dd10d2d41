/*
 * Drives the drawer of a logged-in MainActivity through the report-a-concern flow and the privacy
 * screen, checking both the views and what Backend recorded. The concern tests open the
 * safeguarding graph, step from the intro to the details screen, type, send, and close the
 * confirmation dialog. Only after the flow is left do they wait for the POST in Backend. The
 * privacy test reads the RecyclerView rows, stores the policy again through ConsentsDao and waits
 * for a new adapter. Private helpers open drawer items, type into fields and find the shown
 * dialog.
 */
package org.dorvaren.devcheck

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.db.dao.ConsentsDao
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationDialogFragment
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.work.SafeguardingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** J20 report a concern and J21 privacy, from the drawer of a logged-in user. */
@RunWith(AndroidJUnit4::class)
class ConcernPrivacyJobsTest : AppTest() {

    @Test
    fun reportConcernFromTheDrawerIsPostedToTheHostOfTheTrainingMode() {
        Backend.reset()
        deviceOnline()
        // Stored as the login screen's training switch stores it.
        KoinContextHandler.get().get<PreferencesService>().setTrainingMode(true)
        startLoggedIn("alice", "1111").onActivity { main ->
            val nav = main.navHost().navController
            openFromDrawer(main, R.id.graph_safeguarding)
            waitUntil { nav.currentDestination?.id == R.id.fragment_report_concern }
            waitUntil {
                shownTexts(main.window.decorView).contains("If you have a concern about the safety or wellbeing of " +
                        "anyone involved in a project, you can report it here.\n\nYour report is sent to the safeguarding team.")
            }
            main.findViewById<View>(R.id.action_next).performClick()
            waitUntil { nav.currentDestination?.id == R.id.fragment_report_concern_details }
            type(main, R.id.report_concern_details_layout, "The fence by the well is broken")
            type(main, R.id.report_concern_contact_details_layout, "alice@example.org")
            main.findViewById<View>(R.id.action_send_report).performClick()

            val dialog = confirmationDialog(main)
            waitUntil { shownTexts(dialog.requireView()).contains("Thank you") }
            dialog.requireView().findViewById<View>(R.id.action_to_project).performClick()
            waitUntil { !inSafeguardingGraph(nav) }

            // The POST is not awaited by the flow itself, so the test waits for it with a limit of
            // 30_000 after the dialog has closed, then expects exactly one such request.
            waitUntil(30_000) { Backend.received("safeguarding/PostSafeguarding").isNotEmpty() }
            val sent = Backend.received("safeguarding/PostSafeguarding").single()
            // Host and mode follow the training flag set above. Numbers in the recorded maps are
            // Doubles, so the status 200 is compared as 200.0.
            assertEquals(listOf("training.app-backend.example", "training", "POST", "alice", 200.0),
                listOf(sent["host"], sent["mode"], sent["method"], sent["user"], sent["status"]))
            // MonitorId is the logged-in user's id, 101 for alice here and 104 for dora in the
            // next test, again as a Double.
            assertEquals(mapOf("MonitorId" to 101.0, "ConcernDetails" to "The fence by the well is broken",
                "ContactDetails" to "alice@example.org"), sent["body"])
        }
    }

    @Test
    fun anEmptyConcernShowsTheTranslatedErrorAndSendsNothing_contactIsOptional_backAlsoLeavesTheFlow() {
        Backend.reset()
        deviceOnline()
        startLoggedIn("dora", "4444").onActivity { main ->
            val nav = main.navHost().navController
            val menu = main.findViewById<NavigationView>(R.id.navigation_view).menu
            // The drawer item turns French once dora's translations are in place, so waiting for
            // this title means the flow below shows translated texts.
            waitUntil { menu.findItem(R.id.graph_safeguarding).title == "Signaler un problème" }
            openFromDrawer(main, R.id.graph_safeguarding)
            waitUntil { nav.currentDestination?.id == R.id.fragment_report_concern }
            main.findViewById<View>(R.id.action_next).performClick()
            waitUntil { nav.currentDestination?.id == R.id.fragment_report_concern_details }

            val app = ApplicationProvider.getApplicationContext<Application>()
            // Counts every work item tagged SafeguardingWorker.TAG, whatever its state, so a
            // rejected send shows up as an unchanged count.
            fun queued() = WorkManager.getInstance(app).getWorkInfosByTag(SafeguardingWorker.TAG).get().size
            val queuedBefore = queued()
            main.findViewById<View>(R.id.action_send_report).performClick()
            val concern = main.findViewById<TextInputLayout>(R.id.report_concern_details_layout)
            // The stand-in's French text has an escaped apostrophe (d\'utilisateur); it shows unescaped.
            waitUntil { concern.error == "Veuillez saisir votre nom d'utilisateur" }
            // An empty concern keeps the user on the details screen and queues no work.
            assertEquals(R.id.fragment_report_concern_details, nav.currentDestination?.id)
            assertEquals(queuedBefore, queued())

            // The contact stays untouched: it is optional.
            type(main, R.id.report_concern_details_layout, "Children work at the site")
            // Typing into the concern field clears its error. The contact field is left empty and
            // is sent as an empty string.
            assertEquals(null, concern.error)
            main.findViewById<View>(R.id.action_send_report).performClick()
            val dialog = confirmationDialog(main)
            // Back on the dialog, instead of its button, must also leave the safeguarding graph;
            // Dialog.onBackPressed is deprecated, hence the suppression.
            @Suppress("DEPRECATION") dialog.requireDialog().onBackPressed()
            waitUntil { !inSafeguardingGraph(nav) }

            waitUntil(30_000) { Backend.received("safeguarding/PostSafeguarding").isNotEmpty() }
            val sent = Backend.received("safeguarding/PostSafeguarding").single()
            // No training flag is stored in this test, so the report goes to the live host in live
            // mode.
            assertEquals(listOf("app-backend.example", "live", "dora"), listOf(sent["host"], sent["mode"], sent["user"]))
            assertEquals(mapOf("MonitorId" to 104.0, "ConcernDetails" to "Children work at the site",
                "ContactDetails" to ""), sent["body"])
        }
    }

    @Test
    fun privacyShowsThePolicyStoredAtLoginRowByRowInTheDarkStyle() {
        Backend.reset()
        startLoggedIn("bob", "2222").onActivity { main ->
            val nav = main.navHost().navController
            openFromDrawer(main, R.id.graph_privacy)
            waitUntil { nav.currentDestination?.id == R.id.fragment_privacy }
            val list = main.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { list.childCount > 0 }
            // Every row is a TextView. childCount counts only the rows laid out, which here are
            // all four.
            val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            assertEquals(listOf("Privacy policy", "We keep your name, your username and the answers you send.",
                "Photos", "Do not take photos of faces. Photos you send are kept with your answers."),
                rows.map { it.text.toString() })
            // Headings (rows 0 and 2) are bold and their text rows are not; a null typeface counts
            // as not bold.
            assertEquals(listOf(true, false, true, false), rows.map { it.typeface?.style == Typeface.BOLD })
            assertTrue(rows.all { it.currentTextColor == Color.WHITE })
            waitUntil { main.supportActionBar!!.title == "Privacy" }

            // The policy stored again (as at the next login): the rows are shown once still.
            val shown = list.adapter
            val consents = KoinContextHandler.get().get<ConsentsDao>()
            // Reads the stored privacy policy and inserts it again, as a later login would store
            // it.
            val policy = consents.getByTypeAsLiveData("privacyPolicy").awaitValue()
            runBlocking { consents.insert(listOf(policy)) }
            // `!==` compares identity, so the wait ends only when a new adapter object has been
            // set; its count must still be 4, not doubled.
            waitUntil { list.adapter !== shown }
            assertEquals(4, list.adapter!!.itemCount)
        }
    }

    /** Opens the drawer and picks the item, as a user does. */
    private fun openFromDrawer(main: MainActivity, itemId: Int) {
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        // A condition that already holds, giving waitUntil one pass between opening the drawer and
        // picking the item.
        waitUntil { true }
        // performIdentifierAction runs the item's action as a tap would, so the drawer's own item
        // handling does the navigation.
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0)
    }

    private fun type(main: MainActivity, layoutId: Int, text: String) {
        // editText is null when the layout holds no EditText; the !! then fails the test at once.
        main.findViewById<TextInputLayout>(layoutId).editText!!.setText(text)
        waitUntil { true }
    }

    private fun confirmationDialog(main: MainActivity): ReportConcernConfirmationDialogFragment {
        // The dialog is shown from a fragment inside the nav host, so it is searched for in the
        // nav host fragment's child fragment manager, not the activity's.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        var dialog: ReportConcernConfirmationDialogFragment? = null
        waitUntil {
            // Only a fragment whose dialog is showing counts, so one already dismissed but still
            // in the manager is not returned.
            dialog = host.childFragmentManager.fragments.filterIsInstance<ReportConcernConfirmationDialogFragment>()
                .firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        }
        // Non-null here, since waitUntil returned only after the condition dialog != null held.
        return dialog!!
    }

    private fun inSafeguardingGraph(nav: NavController) =
        runCatching { nav.getBackStackEntry(R.id.graph_safeguarding) }.isSuccess
}
