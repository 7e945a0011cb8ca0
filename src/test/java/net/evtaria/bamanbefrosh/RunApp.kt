package net.evtaria.bamanbefrosh

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Test

/**
 * The README's start command (`mvn -B test -Dtest=RunApp`): the replacement backend and the app
 * under Robolectric, with a screenshot of each screen reached saved under target/screenshots.
 */
class RunApp : AppTest() {
    @Test
    fun run() {
        println("backend: ${backend.url()}")
        start()
        save("splash")
        waitFor(string(R.string.login_title))
        save("login")
        scenario?.close()

        start(phone = "09130000002")
        waitFor(string(R.string.search_label))
        save("home")
        for ((label, name) in listOf(R.string.string_auctions to "auctions", R.string.postAdActivity to "post_ad", R.string.account to "profile")) {
            rule.onAllNodesWithText(string(label)).onLast().performClick()
            rule.waitForIdle()
            save(name)
        }
    }

    private fun save(name: String) = println("screenshot: ${screenshot(name).absolutePath}")
}
