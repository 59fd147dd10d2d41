/*
 * Launches the app as the launcher does and reads the intent that MainActivity hands to
 * startActivityForResult. It checks that this intent targets LoginActivity, then launches it
 * directly. Once that screen shows text, the test prints the texts and a screenshot path. It then
 * checks that the login button and passcode view are shown and that the username field has no
 * error.
 */
package org.dorvaren.devcheck

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import org.dorvaren.devcheck.login.LoginActivity
import org.dorvaren.devcheck.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app's start, as the launcher starts it; also the README's start command. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun launcherStartsMainActivityWhichShowsTheLoginScreen() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<IntegrityApp>()
        launchApp().onActivity { main ->
            val login = shadowOf(main).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)

            ActivityScenario.launch<LoginActivity>(login.intent).onActivity { activity ->
                waitUntil { shownTexts(activity.window.decorView).isNotEmpty() }
                val texts = shownTexts(activity.window.decorView)
                println("First screen (LoginActivity) shows: $texts")
                println("Screenshot: " + screenshot(activity, "login").absolutePath)
                assertTrue(activity.findViewById<View>(R.id.loginButton).isShown)
                assertTrue(activity.findViewById<View>(R.id.passcodeView).isShown)
                // nothing typed yet: no field error
                assertNull(activity.findViewById<TextInputLayout>(R.id.usernameTextInputLayout).error)
            }
        }
    }
}
