/*
 * Drives the phone-and-code login flow against the stub backend, starting logged out. requestCode
 * goes from the login form to the code screen, and verify submits a code. The tests then check the
 * stored token, the user prefs and the Crashlytics user id. They also cover field errors, the
 * offline sheet, the resend countdown, and that an incomplete form sends no request.
 */
package net.evtaria.bamanbefrosh.account

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Tall enough that the resend row is not under the bottom button panel.
@Config(qualifiers = "h800dp")
class LoginTest : AppTest() {
    /**
     * The next button is matched by its literal text.
     */
    private val next = "مرحله بعد"

    /** start() without a phone does not touch the backend, which sets backend.url when first used. */
    private fun startLoggedOut() {
        backend.url()
        start()
    }

    /** From the app's start: login, type [phone], tick the terms box, request the code. */
    private fun requestCode(phone: String) {
        startLoggedOut()
        waitFor(string(R.string.login_title))
        // onNode demands exactly one match, so this relies on the form having a single editable
        // field at this point.
        rule.onNode(hasSetTextAction()).performTextInput(phone)
        // The terms box is the only toggleable node on the form.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText(next).performClick()
        waitFor(string(R.string.label_enter_code))
    }

    private fun verify(code: String) {
        // On the code screen, the code field is the only editable node.
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText(string(R.string.label_verify)).performClick()
    }

    /**
     * Reads the key that start() writes; null means no session is stored.
     */
    private fun sessionToken() =
        context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE).getString("user_token", null)

    @Test
    fun requestAndVerifyReachesHomeWithTokenStored() {
        val phone = "09150006001"
        requestCode(phone)
        // The backend records every code it issues, so the test reads the real one instead of
        // receiving an SMS.
        verify(backend.lastOtp(phone))
        waitFor(string(R.string.search_label))
        // The token is stored with its Bearer scheme prefix, ready to be sent as a header.
        assertTrue(sessionToken()!!.startsWith("Bearer "))
        assertEquals(phone, G.user?.phone) // splash loaded auth/me with the stored token
        assertEquals(phone, context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("user_phone", null))
        // Login sets the Crashlytics user id to the phone; logout replaces it, as ProfileTest
        // checks.
        assertEquals(phone, Firebase.crashlytics.userId)
    }

    @Test
    fun editNumberReturnsToTheLoginForm() {
        requestCode("09150006003")
        rule.onNodeWithText(string(R.string.label_edit)).performClick()
        waitFor(string(R.string.login_title))
        // The next button showing again proves the form came back, not just the title.
        rule.onNodeWithText(next).assertExists()
    }

    @Test
    fun wrongCodeShowsErrorAndStays() {
        val phone = "09150006002"
        requestCode(phone)
        // Picks a code sure to differ from the issued one: if the issued code is 11111 it sends
        // 22222, otherwise 11111.
        verify(if (backend.lastOtp(phone) == "11111") "22222" else "11111")
        // waitForIdle inside the condition pumps the main thread, so a toast posted after the
        // response gets recorded.
        rule.waitUntil(15_000) { rule.waitForIdle(); ShadowToast.showedToast("کد تایید اشتباه است") }
        rule.onNodeWithText(string(R.string.label_enter_code)).assertExists()
        // A failed verify must leave no token behind.
        assertNull(sessionToken())
    }

    @Test
    fun requestErrorsShowUnderTheFieldAndOfflineOpensTheSheet() {
        startLoggedOut()
        waitFor(string(R.string.login_title))
        // A three-digit number is rejected, and the request's error appears under the field.
        rule.onNode(hasSetTextAction()).performTextInput("123")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText(next).performClick()
        waitFor("شماره موبایل معتبر نیست")
        // The referral code (revealed by "change number") is sent with the phone.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("09150006005")
        rule.onNodeWithText(string(R.string.change_number)).performClick()
        // Index 0 is the phone field and index 1 is the referral field that change_number
        // revealed.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("NOSUCHCODE")
        rule.onNodeWithText(next).performClick()
        waitFor("کد معرف معتبر نیست")
        // Going offline turns the next attempt into the no-internet sheet instead of a field
        // error.
        setOnline(false)
        rule.onNodeWithText(next).performClick()
        waitFor(string(R.string.no_internet))
    }

    @Test
    fun resendAtZeroRequestsANewCodeAndRestartsTheCountdown() {
        val phone = "09150006004"
        requestCode(phone)
        val first = backend.lastOtp(phone)
        rule.onNodeWithText(string(R.string.label_resend_1)).performClick() // still counting: ignored
        // Moving the compose clock 130 s runs the countdown, which restarts at 02:00, down to
        // 00:00 with 10 s to spare.
        rule.mainClock.advanceTimeBy(130_000)
        waitFor("00:00")
        // An unchanged code proves the tap during the countdown sent nothing.
        assertEquals(first, backend.lastOtp(phone))
        rule.onNodeWithText(string(R.string.label_resend_1)).performClick()
        // "02:0" matches 02:00 through 02:09, so the check passes within the first ten seconds of
        // the restarted countdown.
        waitFor("02:0")
        // A different code confirms a new request reached the backend.
        assertNotEquals(first, backend.lastOtp(phone))
    }

    @Test
    fun nothingIsSentUntilTheFormIsReady() {
        val phone = "09150006003"
        startLoggedOut()
        waitFor(string(R.string.login_title))
        // Empty phone, terms ticked: the button does nothing.
        rule.onNode(isToggleable()).performClick()
        // The phone is still empty, so this tap must not send anything.
        rule.onNodeWithText(next).performClick()
        // Phone typed, terms not ticked: nothing either.
        rule.onNode(isToggleable()).performClick()
        rule.onNode(hasSetTextAction()).performTextInput(phone)
        rule.onNodeWithText(next).performClick()
        // Gives any stray request a full second to reach the backend before absence is checked.
        Thread.sleep(1000)
        rule.waitForIdle()
        // lastOtp stays null only if no code request for this phone reached the backend.
        assertNull(backend.lastOtp(phone))
        // A request with an empty phone would show the server's "enter the phone" error.
        assertTrue(rule.onAllNodesWithText("شماره موبایل را وارد کنید").fetchSemanticsNodes().isEmpty())
        // Still on the login form.
        rule.onNodeWithText(string(R.string.login_title)).assertExists()
    }
}
