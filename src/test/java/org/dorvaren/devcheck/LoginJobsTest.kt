/*
 * Runs the login screens that LoginActivity shows when launchApp opens it from MainActivity,
 * against Backend. It checks views, the shared preferences, the stored credential row and the
 * requests Backend recorded. openLogin launches the app, takes the intent MainActivity started for
 * a result and launches it; typeLogin, snackbars and the navigation helpers then act on that
 * activity. loggedInOnceThenLoggedOut leaves alice's accepted credential on the device for the
 * offline and consent tests. logInAgainShowsConsents logs out after each run so it can be called
 * again.
 */
package org.dorvaren.devcheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.login.LoginActivity
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.net.internal.ErrorUtils
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.view.PasscodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** Jobs J1 to J7: the login screens, from the app's start against the stand-in backend. */
@RunWith(AndroidJUnit4::class)
class LoginJobsTest : AppTest() {

    private val app get() = ApplicationProvider.getApplicationContext<IntegrityApp>()
    /**
     * The preferences file named default, from which the tests read the training flag, user id and
     * passcode.
     */
    private val prefs get() = app.getSharedPreferences("default", Context.MODE_PRIVATE)

    /**
     * The fr-rFR qualifier runs this test in a French locale, so the switch shows its French
     * labels.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    fun j1_trainingSwitchFlipsModeLabelColoursAndHost() {
        Backend.reset()
        openLogin().onActivity { activity ->
            val switch = activity.findViewById<SwitchCompat>(R.id.training_mode)
            // The label starts as off; the click must flip it to on and store is_training_mode as
            // true.
            waitUntil { switch.text == "Formation désactivée" }
            switch.performClick()
            waitUntil { switch.text == "Formation activée" }
            assertTrue(prefs.getBoolean("is_training_mode", false))
            // With training on, the app bar and the status bar take the training colours.
            assertEquals(activity.getColor(R.color.colorPrimaryTraining),
                (activity.findViewById<View>(R.id.appbar_layout).background as ColorDrawable).color)
            assertEquals(activity.getColor(R.color.colorPrimaryDarkTraining), activity.window.statusBarColor)

            typeLogin(activity, "alice", "1111")
            waitUntil { Backend.received("account/login").isNotEmpty() }
            // The login typed after the switch goes out in training mode.
            assertEquals("training", Backend.received("account/login").single()["mode"])
        }
    }

    @Test
    fun j2_logInOnlineStoresTheCredentialAndReturnsToMain() {
        Backend.reset()
        startLoggedIn("dora", "4444").onActivity { main ->
            assertTrue(main.findViewById<View>(R.id.drawer_layout).isShown)
        }
        val login = Backend.received("account/login").first()
        assertEquals(listOf("POST", "dora", true), listOf(login["method"], login["user"], login["authorized"]))
        val stored = stored("dora")!!
        // dora's stored row carries id 104, her passcode and fr-FR. The same id and passcode go to
        // the preferences, and translations are requested for fr-FR.
        assertEquals(listOf(104, "4444", "fr-FR"), listOf(stored.userId, stored.passcode, stored.languageIsoCode))
        assertEquals(104, prefs.getInt("user_id", 0))
        assertEquals("4444", prefs.getString("passcode", null))
        assertTrue(Backend.received("contents/translations").any { (it["query"] as Map<*, *>)["lang"] == "fr-FR" })
    }

    @Test
    fun j3_logInOfflineWithTheStoredCredential() {
        Backend.reset()
        // Leaves alice's credential stored with its consents accepted, then logs out, so a later
        // login can work without the network.
        loggedInOnceThenLoggedOut()
        openLogin().onActivity { activity ->
            goOffline(activity)
            typeLogin(activity, "alice", "1111")
            // A passcode matching the stored credential finishes the activity with RESULT_OK.
            waitUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        // Only the earlier online login reached Backend; the offline one sent nothing.
        assertEquals(1, Backend.received("account/login").size)
        assertEquals(101, prefs.getInt("user_id", 0))
    }

    /** Offline, only a stored credential with its own passcode logs in. */
    @Test
    fun offlineLoginRejectsUnknownUsersAndWrongPasscodes() {
        Backend.reset()
        loggedInOnceThenLoggedOut()
        openLogin().onActivity { activity ->
            goOffline(activity)
            typeLogin(activity, "bob", "2222")
            // bob never logged in on this device, so there is no stored credential for him.
            waitUntil { "This user is not known on this device" in snackbars(activity) }
            typeLogin(activity, "alice", "9999")
            waitUntil { "The passcode is not correct" in snackbars(activity) }
            // Neither failure finishes the activity, and again only the earlier online login was
            // sent.
            assertFalse(activity.isFinishing)
        }
        assertEquals(1, Backend.received("account/login").size)
    }

    @Test
    fun j4_emptyUsernameOrPasscodeShowsAnErrorAndSendsNothing() {
        Backend.reset()
        // The device holds the translations from an earlier start, as the field error reads them.
        val translationRepo = KoinContextHandler.get().get<TranslationRepo>()
        // Fetches and stores the en-US translations before the login screen opens, so the field
        // error below can read its text from them.
        translationRepo.getTranslations("en-US")
        val error = translationRepo.getTranslation("empty_login_edit_text_error", R.string.empty_login_edit_text_error)
        // The empty observer makes the LiveData active, so its value is filled in and can be
        // polled.
        error.observeForever { }
        waitUntil { error.value == "Please enter your username" }
        openLogin().onActivity { activity ->
            waitUntil { activity.supportActionBar?.title == "Sign in" }
            val usernameLayout = activity.findViewById<TextInputLayout>(R.id.usernameTextInputLayout)
            // A missing passcode shows a snackbar, not a field error, and the username field stays
            // without error.
            typeLogin(activity, "alice", "")
            waitUntil { "Please enter your passcode" in snackbars(activity) }
            assertNull(usernameLayout.error)

            typeLogin(activity, "", "1111")
            // An empty username puts the translated text on the field itself.
            waitUntil { usernameLayout.error == "Please enter your username" }
        }
        // Neither empty case reached Backend.
        assertTrue(Backend.received("account/login").isEmpty())
    }

    @Test
    fun j5_forgotPasscodeShowsTheServersMessageOrItsTranslatedError() {
        Backend.reset()
        openLogin().onActivity { activity ->
            waitUntil { activity.supportActionBar?.title == "Sign in" }
            val username = activity.findViewById<TextInputEditText>(R.id.usernameInputEditText)
            username.setText("alice")
            activity.findViewById<View>(R.id.forgotPasscodeButton).performClick()
            // The server's message is shown as it comes; the typed username went to
            // account/ResetPin as a query parameter.
            waitUntil { "A new temporary passcode has been sent to Alice by email." in snackbars(activity) }
            assertEquals("alice", (Backend.received("account/ResetPin").single()["query"] as Map<*, *>)["username"])

            username.setText("nobody")
            activity.findViewById<View>(R.id.forgotPasscodeButton).performClick()
            // An unknown username shows the translated error text instead.
            waitUntil { "We do not know this username. Check the spelling and try again." in snackbars(activity) }
        }
    }

    @Test
    fun j6_temporaryPinLeadsToSetPasscodeWhichStoresTheNewOne() {
        Backend.reset()
        openLogin().onActivity { activity ->
            typeLogin(activity, "carol", "3333")
            // carol's passcode is temporary, so login leads to the set-passcode screen, found here
            // by its button.
            waitUntil { activity.findViewById<View>(R.id.action_set_passcode)?.isShown == true }
            val digits = activity.findViewById<PasscodeView>(R.id.passcode_view)
            "4321".forEachIndexed { i, c -> (digits.getChildAt(i) as TextInputEditText).setText(c.toString()) }
            activity.findViewById<View>(R.id.action_set_passcode).performClick()
            waitUntil { activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true }
        }
        val newPin = Backend.received("account/newPin").single()
        // The new pin goes to account/newPin as a query parameter and is stored in the preferences
        // at once.
        assertEquals(listOf("carol", "4321"), listOf(newPin["user"], (newPin["query"] as Map<*, *>)["newPin"]))
        assertEquals("4321", prefs.getString("passcode", null))
        // The credential row takes the new passcode later, hence the wait.
        waitUntil { stored("carol")?.passcode == "4321" }
    }

    @Test
    fun j7_consentDetailsListTheContentAndAcceptStoresBothVersions() {
        Backend.reset()
        openLogin().onActivity { activity ->
            typeLogin(activity, "alice", "1111")
            waitUntil { activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true }
            // Terms open only once the consents have arrived; see openTermsOnceRetrieved.
            openTermsOnceRetrieved(activity)
            val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
            // Four rows: two headings, each followed by its text.
            waitUntil { rows.childCount == 4 }
            assertEquals("Terms and conditions", activity.supportActionBar?.title)
            assertEquals(listOf("Terms and conditions", "You use this app to report on public projects you have agreed to monitor."),
                (0..1).map { (rows.getChildAt(it) as TextView).text.toString() })
            // A null typeface counts as NORMAL, so the heading must read bold and the text normal.
            assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL),
                (0..1).map { (rows.getChildAt(it) as TextView).typeface?.style ?: Typeface.NORMAL })

            // Up returns to the consents screen, from which the privacy policy opens.
            activity.onSupportNavigateUp()
            waitUntil { activity.findViewById<View>(R.id.privacyPolicyLayout)?.isShown == true }
            activity.findViewById<View>(R.id.privacyPolicyLayout).performClick()
            waitUntil { activity.supportActionBar?.title == "Privacy policy" }
            acceptConsents(activity)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        // Accepting stores the server's versions, terms 3 and privacy 2; the row is written after
        // the activity finishes, hence the wait.
        waitUntil { stored("alice")?.let { it.termsAndConditionsVersion == 3 && it.privacyPolicyVersion == 2 } == true }
    }

    /** Consents show when an accepted version is missing or older than the server's (terms v3, privacy v2). */
    @Test
    fun consentsShowOnlyForVersionsNewerThanTheAcceptedOnes() {
        Backend.reset()
        loggedInOnceThenLoggedOut()
        // Right after accepting, 3 and 2 are stored, so no consents show.
        assertFalse(logInAgainShowsConsents())
        // Lower terms (2) or lower privacy (1) each bring the consents back, while matching
        // versions do not; setAccepted writes only user 101's row.
        setAccepted(2, 2)
        assertTrue(logInAgainShowsConsents())
        setAccepted(3, 1)
        assertTrue(logInAgainShowsConsents())
        setAccepted(3, 2)
        assertFalse(logInAgainShowsConsents())
    }

    /** A new login takes the server's questions; the ones the user already had keep their answers. */
    @Test
    fun loggingInAgainTakesTheServersQuestionsAndKeepsTheAnswersGiven() {
        Backend.reset()
        loggedInOnceThenLoggedOut()
        val credential = stored("alice")!!
        // The first category of alice's first project; its questions list is changed in place and
        // written back with update.
        val questions = credential.assignedProjects[0].questionSet.questionsCategories[0].questions
        val serverIds = questions.map { it.id }
        // Gives the first question an answer, drops the last question and adds one with id 799.
        questions[0].selectedAnswer = questions[0].answers[0]
        questions.removeAt(questions.lastIndex)
        questions.add(questions[0].copy(id = 799)) // one the server no longer has
        runBlocking { KoinContextHandler.get().get<CredentialDao>().update(credential) }
        logInAgainShowsConsents()
        val category = stored("alice")!!.assignedProjects[0].questionSet.questionsCategories[0]
        // After logging in again, the questions are exactly the server's ids in order, and the
        // first keeps the answer given.
        assertEquals(serverIds, category.questions.map { it.id })
        assertEquals(questions[0].answers[0].id, category.questions[0].selectedAnswer?.id)
    }

    /** Server errors map to translatable messages: the server's own message, else a generic one. */
    @Test
    fun errorUtilsMapsServerAndNetworkErrors() {
        val errors = ErrorUtils()
        // Builds a 400 response whose body is the given text, labelled as JSON.
        fun http(body: String) = HttpException(Response.error<String>(400, body.toResponseBody("application/json".toMediaType())))
        assertEquals(ApiResponse.translatableError<String>("Username not recognised", "Username not recognised"),
            errors.manageHttpException<String>(http("""{"Message":"Username not recognised"}""")))
        // A body that is not JSON, or a blank Message, falls back to the generic unknown_error.
        assertEquals(ApiResponse.translatableError<String>("unknown_error", R.string.unknown_error),
            errors.manageHttpException<String>(http("An error page")))
        assertEquals(ApiResponse.translatableError<String>("unknown_error", R.string.unknown_error),
            errors.manageHttpException<String>(http("""{"Message":""}""")))
        // An IOException maps to the no-connectivity message, whatever its text.
        assertEquals(ApiResponse.translatableError<String>("no_network_connectivity", R.string.no_network_connectivity),
            errors.manageIOException<String>(IOException("timeout")))
    }

    /** The login screen as the app opens it: MainActivity with nobody logged in. */
    private fun openLogin(): ActivityScenario<LoginActivity> {
        var intent: Intent? = null
        // Robolectric only records the intent MainActivity passes, so it is read from the shadow
        // and launched as a new scenario.
        launchApp().onActivity { intent = shadowOf(it).nextStartedActivityForResult.intent }
        return ActivityScenario.launch(intent!!)
    }

    /** Alice logs in online once, accepting the consents, then out. */
    private fun loggedInOnceThenLoggedOut() {
        openLogin().onActivity { activity ->
            typeLogin(activity, "alice", "1111")
            waitUntil { activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true }
            openTermsOnceRetrieved(activity)
            acceptConsents(activity)
        }
        // Waits until the accepted privacy version reaches the database before logging out.
        waitUntil { stored("alice")?.privacyPolicyVersion == 2 }
        KoinContextHandler.get().get<PreferencesService>().logout()
    }

    /** Logs alice in again online; true when the consents screen shows, false when login finishes. */
    private fun logInAgainShowsConsents(): Boolean {
        var consents = false
        openLogin().onActivity { activity ->
            typeLogin(activity, "alice", "1111")
            // Either outcome can happen: finishing means no consents were asked for.
            waitUntil { activity.isFinishing || activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true }
            consents = !activity.isFinishing
        }
        // Logs out after each run, so the next call logs in again from the start.
        KoinContextHandler.get().get<PreferencesService>().logout()
        return consents
    }

    /** The consents screen fetches the consents itself; a tap before they arrive shows a message instead. */
    private fun openTermsOnceRetrieved(activity: LoginActivity) {
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitUntil {
            // Each pass that is not yet on consent details taps terms again and returns false, so
            // waitUntil keeps tapping until the navigation happens.
            nav.currentDestination?.id == R.id.fragment_consent_details ||
                run { activity.findViewById<View>(R.id.termsAndConditionsLayout).performClick(); false }
        }
    }

    /** From consent details: back to the consents screen and Accept. */
    private fun acceptConsents(activity: LoginActivity) {
        activity.onSupportNavigateUp()
        waitUntil { activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true }
        activity.findViewById<View>(R.id.acceptConsentsButton).performClick()
        // Accepting finishes the activity; the wait makes the result code readable afterwards.
        waitUntil { activity.isFinishing }
    }

    private fun setAccepted(terms: Int, privacy: Int) = runBlocking {
        val dao = KoinContextHandler.get().get<CredentialDao>()
        // Both setters target user id 101, alice's row.
        dao.updateTermsAndConditionsVersionForUserId(terms, 101)
        dao.updatePrivacyPolicyVersionForUserId(privacy, 101)
    }

    private fun stored(username: String): Credential? =
        runBlocking { KoinContextHandler.get().get<CredentialDao>().getByUsername(username) }

    private fun goOffline(activity: Activity) {
        // A null active network makes the ConnectivityManager shadow report no connection.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    /** The texts of the snackbars shown on [activity]. */
    private fun snackbars(activity: Activity): List<String> {
        // Walks the view tree from the decor view and collects the text of every snackbar_text
        // TextView; other leaves add nothing.
        fun find(view: View): List<String> = when {
            view is TextView && view.id == com.google.android.material.R.id.snackbar_text -> listOf(view.text.toString())
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(activity.window.decorView)
    }
}
