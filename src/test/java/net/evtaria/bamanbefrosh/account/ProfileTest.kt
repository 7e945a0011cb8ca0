/*
 * UI tests for the profile screen, reached from home through the bottom bar's account item; each
 * test prepares or reads user state in the stub backend. They check the user card and copying the
 * referral code, that each menu row opens its screen and back returns, and that edited names, city
 * and an uploaded avatar are saved. They also check that top-up opens a gateway URL for a recorded
 * transaction and that logout clears the token.
 */
package net.evtaria.bamanbefrosh.account

import android.content.ClipboardManager
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {
    /** Logged in as [phone]: home, then the bottom bar's account item. */
    private fun openProfile(phone: String) {
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.account)).performClick()
        // The invite-code label appears only once the profile card has rendered.
        waitFor("کد دعوت شما")
    }

    private fun waitUntilGone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun cardShowsTheBackendsUserAndCopiesTheReferralCode() {
        val phone = "09150006101"
        // Set before opening, so the card shows the balance grouped by thousands, as checked
        // below.
        backend.setWalletBalance(phone, 123_000)
        backend.userByPhone(phone).apply { firstName = "سارا"; lastName = "محمدی" }
        openProfile(phone)
        waitFor("سارا محمدی")
        screenshot("profile")
        rule.onNodeWithText(phone).assertExists()
        rule.onNodeWithText("123,000").assertExists()
        val referral = backend.userByPhone(phone).referralCode
        // Tapping the code copies it and shows a toast.
        rule.onNodeWithText(referral).performClick()
        assertEquals(string(R.string.referral_copied), ShadowToast.getTextOfLatestToast())
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // The copied code is the first item of the clipboard's primary clip.
        assertEquals(referral, clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun menuRowsOpenBookmarksMyAdsAndTransactions() {
        openProfile("09130000002")
        // Each pair is a menu row label and the title of the screen that row opens.
        val rows = listOf(
            R.string.address_book to R.string.h2,
            R.string.wishlist to R.string.barkmarks,
            R.string.my_orders to R.string.my_ads,
            R.string.trip_payment to R.string.transactions_history,
        )
        for ((row, title) in rows) {
            // performScrollTo is needed because lower rows can sit below the visible part of the
            // list.
            rule.onNodeWithText(string(row)).performScrollTo().performClick()
            // The logout row disappearing confirms the profile was left before the title check
            // runs.
            waitUntilGone(string(R.string.logout))
            waitFor(string(title))
            // Goes back through the dispatcher, as the system back button does.
            scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back on the profile before the next row is tried.
            waitFor(string(R.string.logout))
        }
    }

    @Test
    fun editIsSavedAndShown() {
        val phone = "09150006102"
        openProfile(phone)
        // The avatar on the profile card opens the edit form.
        rule.onNodeWithTag("profile_avatar").performClick()
        waitFor(string(R.string.first_name))
        // Index 0 is the first-name field and index 1 is the last-name field.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("رضا")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("کریمی")
        // City (a new user has the default, Tehran): province, then city, from the sheets.
        rule.onNodeWithText("تهران").performScrollTo().performClick()
        waitFor(string(R.string.what_part_of_iran_are_you_from))
        // The same name now appears on the form and in the province sheet; onLast picks the
        // sheet's entry.
        rule.onAllNodesWithText("تهران").onLast().performClick()
        // Choosing the city closes the sheets; on the backend it becomes city id 2, as asserted
        // below.
        waitFor("شهریار").performClick()
        waitFor(string(R.string.first_name))
        // Avatar: the gallery picker's result is uploaded (POST gallery).
        rule.onNodeWithTag("account_avatar").performClick()
        waitFor(string(R.string.gallery)).performClick()
        // Three arbitrary bytes: the test checks only that an upload happens and an avatar id is
        // stored.
        val image = File(context.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        scenario!!.onActivity {
            // Takes the picker intent that the gallery row started and answers it with RESULT_OK
            // and a file URI as data.
            val pick = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        // The upload toast marks the end of the upload, before saving.
        rule.waitUntil(15_000) { rule.waitForIdle(); ShadowToast.showedToast("فایل بارگذاری شد") }
        rule.onNodeWithText("ذخیره").performClick()
        waitFor("رضا کریمی")
        rule.onNodeWithText("کد دعوت شما").assertExists()
        val user = backend.userByPhone(phone)
        assertEquals("کریمی", user.lastName)
        // Set by the city picked from the sheets above.
        assertEquals(2, user.cityId)
        assertNotNull(user.avatarId)
    }

    @Test
    fun topUpOpensTheGatewayUrl() {
        openProfile("09150006103")
        rule.onNodeWithText(string(R.string.profile_inventory_title)).performClick()
        // Picks the 50,000 preset amount.
        rule.onNodeWithText("50,000").performClick()
        rule.onNodeWithText(string(R.string.pay)).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Each nextStartedActivity call consumes the intent it returns, so the loop keeps the
        // first non-null one.
        rule.waitUntil(15_000) { rule.waitForIdle(); intent = app.nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        val url = intent!!.data.toString()
        // The payment URL points at the backend's /gateway/ path; the assertion message prints the
        // actual URL.
        assert(url.startsWith(backend.url() + "/gateway/")) { url }
        // The last path segment is read as the transaction id, and that transaction must carry the
        // chosen amount.
        assertEquals(50_000L, backend.transaction(url.substringAfterLast('/').toInt()).amount)
    }

    @Test
    fun logoutReturnsToLoginWithTheTokenCleared() {
        openProfile("09150006104")
        rule.onNodeWithText(string(R.string.logout)).performScrollTo().performClick()
        // The second logout text, in the confirmation, is the last node with that text.
        rule.onAllNodesWithText(string(R.string.logout)).onLast().performClick()
        waitFor(string(R.string.login_title))
        assertNull(context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE).getString("user_token", null))
        // Logout replaces the Crashlytics user id that login set to the phone.
        assertEquals("logged_out", Firebase.crashlytics.userId)
    }
}
