package org.dorvaren.devcheck

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.google.android.material.textfield.TextInputEditText
import org.dorvaren.devcheck.login.LoginActivity
import org.dorvaren.devcheck.main.MainActivity
import org.dorvaren.devcheck.utils.view.PasscodeView
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The stand-in backend (stubs/backend), run as its own process once for the whole test JVM. */
object Backend {
    private const val ADMIN = "https://app-backend.example/stub/"
    private val client = OkHttpClient()

    fun start() {
        if (reachable()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val props = listOf("stub.backend.dir", "stub.backend.data").mapNotNull { key ->
            System.getProperty(key)?.let { "-D$key=$it" }
        }
        val process = ProcessBuilder(listOf(java, "-cp", System.getProperty("java.class.path")) + props +
                "org.dorvaren.stub.StubBackend")
            .redirectErrorStream(true)
            .redirectOutput(File(System.getProperty("stub.backend.dir", "target/stub-backend"), "server.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 20_000
        while (!reachable()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stub backend did not start" }
            Thread.sleep(100)
        }
    }

    fun reset() {
        start()
        client.newCall(Request.Builder().url(ADMIN + "reset").post(ByteArray(0).toRequestBody()).build())
            .execute().close()
    }

    /** What the stand-in received on paths containing [path]. */
    fun received(path: String): List<Map<String, Any?>> {
        val body = client.newCall(Request.Builder().url(ADMIN + "received?path=$path").build())
            .execute().use { it.body!!.string() }
        val type = Types.newParameterizedType(List::class.java, Map::class.java)
        return Moshi.Builder().build().adapter<List<Map<String, Any?>>>(type).fromJson(body)!!
    }

    private fun reachable() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 200) }
        true
    } catch (e: Exception) {
        false
    }
}

/** Runs the main looper until [condition] holds, letting background threads post to it. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(20)
    }
}

/** The value [LiveData] settles on, once it is not null. */
fun <T> LiveData<T>.awaitValue(): T {
    observeForever { }
    waitUntil { value != null }
    return value!!
}

/** MainActivity's navigation host. */
fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** Every shown text under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Draws the activity's window into target/screenshots/[name].png. */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return File("target/screenshots", "$name.png").apply {
        parentFile!!.mkdirs()
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Each test gets a new application; the process-wide singletons it started (Koin, WorkManager)
 * are let go after the test so that the next application can start them again.
 */
abstract class AppTest {
    /** Robolectric creates no manifest providers: start androidx.startup's as a device would. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.dorvaren.devcheck.androidx-startup")
    }

    @After
    fun releaseApp() {
        stopKoin()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) // holds the last app's context
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}

/** The app as the launcher starts it: MainActivity, which opens LoginActivity when nobody is logged in. */
fun launchApp(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<IntegrityApp>()
    return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Types [username] and [passcode] into the login screen and presses Login. */
fun typeLogin(login: Activity, username: String, passcode: String) {
    login.findViewById<TextInputEditText>(R.id.usernameInputEditText).setText(username)
    val digits = login.findViewById<PasscodeView>(R.id.passcodeView)
    passcode.forEachIndexed { i, c -> (digits.getChildAt(i) as TextInputEditText).setText(c.toString()) }
    login.findViewById<View>(R.id.loginButton).performClick()
}

/**
 * Logs [username] in from the app's start against the stand-in backend, as a user does: the login
 * screen, then the consents screen when it shows, Accept; LoginActivity's result goes back to
 * MainActivity, which is returned logged in.
 */
fun startLoggedIn(username: String, passcode: String): ActivityScenario<MainActivity> {
    Backend.start()
    val scenario = launchApp()
    scenario.onActivity { main ->
        val request = shadowOf(main).nextStartedActivityForResult
        val login = ActivityScenario.launch<LoginActivity>(request.intent)
        var result: Int? = null
        login.onActivity { activity ->
            typeLogin(activity, username, passcode)
            waitUntil {
                activity.isFinishing || activity.findViewById<View>(R.id.acceptConsentsButton)?.isShown == true
            }
            activity.findViewById<View>(R.id.acceptConsentsButton)?.takeIf { it.isShown }?.performClick()
            waitUntil { activity.isFinishing }
            result = shadowOf(activity).resultCode
        }
        login.close() // the finished login screen is destroyed, as Android does
        shadowOf(main).receiveResult(request.intent, result!!, Intent())
        waitUntil { main.findViewById<View>(R.id.drawer_layout).isShown }
    }
    return scenario
}

/** The device as WorkManager's constraints read it: a validated network, a battery that is not low. */
fun deviceOnline() {
    val app = ApplicationProvider.getApplicationContext<IntegrityApp>()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_SCALE, 100))
}
