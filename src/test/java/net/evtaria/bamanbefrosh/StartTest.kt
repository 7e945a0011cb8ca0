/*
 * Checks the two launch paths: with no stored token, the splash leads to the login form; with a
 * backend user's token, the splash fills G.user and G.settings before home appears.
 */
package net.evtaria.bamanbefrosh

import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun withoutTokenSplashThenLogin() {
        start()
        rule.onNodeWithContentDescription("App Logo").assertExists()
        screenshot("splash")
        waitFor(string(R.string.login_title))
        screenshot("login")
    }

    @Test
    fun withTokenSplashLoadsUserAndSettingsThenHome() {
        start(phone = "09130000002")
        waitFor(string(R.string.search_label))
        assertEquals("09130000002", G.user?.phone)
        assertNotNull(G.settings?.data?.appCurrency)
        screenshot("home")
    }
}
