/*
 * Base for Robolectric UI tests that drive MainActivity through a compose rule against a
 * StubBackend. One backend serves every test in the JVM; it starts lazily on a free port and
 * publishes its URL in a system property. start() is meant to be the first call in a test. It
 * brings the backend up, marks the network online, stores a token when a phone is given, and then
 * launches the activity. The other helpers wait for text, read resources, switch connectivity and
 * save screenshots, and the scenario is closed after each test.
 */
package net.evtaria.bamanbefrosh

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import java.io.File
import net.evtaria.bamanbefrosh.ui.screens.activity.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Base of the app's tests: the replacement backend on a loopback port (reached through the
 * backend.url setting) and MainActivity started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    /**
     * An empty compose rule owns no activity; it attaches to whatever ActivityScenario launches in
     * start().
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so every use asks ApplicationProvider afresh.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Stays null until start(); screenshot and closeApp use ?. so a test that never starts still
     * tears down.
     */
    var scenario: ActivityScenario<MainActivity>? = null

    /** Starts the app, logged in as [phone] when given, optionally through [intent]. */
    fun start(phone: String? = null, intent: Intent? = null) {
        // Forces the lazy backend so the backend.url property is set before MainActivity starts.
        backend.url()
        // Each start begins online; tests switch to offline later to reach the no-internet sheet.
        setOnline(true)
        if (phone != null) {
            // commit() writes synchronously, so the token is already stored when the activity
            // launches and reads the session.
            context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE).edit()
                .putString("user_token", backend.login(phone)).commit()
        }
        // An explicit intent must target MainActivity to match the scenario type.
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch(intent)
    }

    fun setOnline(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object has no capabilities at all, so offline means the active
        // network lacks internet, not that there is no network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Replaces whatever capabilities an earlier call set on the same active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Waits until [text] is shown (a slow machine gets room: 30 s). */
    fun waitFor(text: String, timeoutMillis: Long = 30_000): SemanticsNodeInteraction {
        // With substring = true, "02:0" matches a label such as "02:00"; waitUntil throws once the
        // timeout passes with no match.
        rule.waitUntil(timeoutMillis) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Only the first match is returned, so callers act on it even when the text appears more
        // than once.
        return rule.onAllNodesWithText(text, substring = true)[0]
    }

    fun string(id: Int): String = context.getString(id)

    /** Saves what the window shows as target/screenshots/[name].png. */
    fun screenshot(name: String): File {
        // The shots.dir system property can move the output directory.
        val file = File(System.getProperty("shots.dir", "target/screenshots"), "$name.png")
        file.parentFile?.mkdirs()
        // onActivity runs on the main thread; without a scenario nothing is drawn, but the file is
        // still returned.
        scenario?.onActivity { activity ->
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            // Draws real pixels only because the class runs in Robolectric's native graphics mode.
            decor.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return file
    }

    @After
    fun closeApp() {
        // Closes the activity so the next test launches a new one.
        scenario?.close()
    }

    companion object {
        /**
         * Lazy and in the companion, so every test class in the JVM shares one backend and its
         * recorded state.
         */
        val backend: StubBackend by lazy {
            // Port 0 lets the OS choose a free port; the real URL is published only after the
            // backend has started.
            StubBackend.start(0).also { System.setProperty("backend.url", it.url()) }
        }
    }
}
