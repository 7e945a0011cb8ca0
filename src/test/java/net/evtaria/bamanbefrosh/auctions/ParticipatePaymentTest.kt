/*
 * Tests paying the participation fee for auction-3, which has to happen before an offer can be
 * made. It covers wallet payment, gateway payment and the receipt reached by a deep link back from
 * the gateway. openPaymentSheet sets the wallet balance and city 9 before launch, then walks home,
 * auctions, detail and the payment sheet. waitMain idles the main looper so toasts and started
 * activities become visible. unpaidTransaction creates a gateway payment over raw HTTP. The
 * deep-link tests then open MainActivity on StubBackend.DEEP_LINK plus that id.
 */
package net.evtaria.bamanbefrosh.auctions

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import backend.StubBackend
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// The payment sheet does not scroll: a phone-sized window shows its buttons.
@Config(qualifiers = "h800dp")
class ParticipatePaymentTest : AppTest() {
    /**
     * The balances the tests use sit around this value: 2 * fee is 100,000, enough with 50,000
     * left over, while fee - 1 is 49,999, one short.
     */
    private val fee = 50_000L

    /** [phone] in Shiraz (city 9) with [balance] opens the running auction-3 and its payment sheet. */
    private fun openPaymentSheet(phone: String, balance: Long) {
        // The balance and city are set before start so that the first screens already read them.
        backend.setWalletBalance(phone, balance)
        backend.userByPhone(phone).cityId = 9
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.string_auctions)).performClick()
        waitFor(string(R.string.attendToAuction)).performClick()
        waitFor(string(R.string.price_notification)).performScrollTo().performClick()
        waitFor(string(R.string.auction_payment_action))
    }

    /** Waits for [condition] on what the main looper does outside Compose (toasts, started activities). */
    private fun waitMain(condition: () -> Boolean) = rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); condition() }

    @Test
    fun walletPaymentWithEnoughBalanceOpensTheOfferSheet() {
        // After paying, 100,000 minus the 50,000 fee leaves exactly fee, which is what the check
        // below expects.
        openPaymentSheet("09150000301", 2 * fee)
        rule.onNodeWithText(string(R.string.auction_payment_action)).performClick()
        waitFor(string(R.string.minimum_bid))
        assertEquals(fee, backend.walletBalance("09150000301"))
    }

    @Test
    fun walletPaymentWithAShortBalanceIsRefused() {
        openPaymentSheet("09150000302", fee - 1)
        rule.onNodeWithText(string(R.string.auction_payment_action)).performClick()
        // The toast is only posted on the main looper, which is why waitMain idles that looper on
        // each poll.
        waitMain { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("موجودی"))
        assertEquals(fee - 1, backend.walletBalance("09150000302"))
        assertTrue(rule.onAllNodesWithText(string(R.string.minimum_bid)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun gatewayPaymentOpensTheBackendsUrl() {
        // With a zero balance the test expects the payment to go through the gateway: an
        // ACTION_VIEW intent whose URL is under the backend's /gateway/ path.
        openPaymentSheet("09150000303", 0)
        rule.onNodeWithText(string(R.string.auction_payment_action)).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        waitMain { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(app.nextStartedActivity.dataString!!.startsWith(backend.url() + "/gateway/"))
    }

    @Test
    fun offlinePaymentShowsTheSheetAndLeavesTheButtonUsable() {
        openPaymentSheet("09150000306", 2 * fee)
        setOnline(false)
        rule.onNodeWithText(string(R.string.auction_payment_action)).performClick()
        waitFor(string(R.string.no_internet))
        // onLast takes the last node in the tree with the cancel text, which the test treats as
        // the no-internet sheet's button.
        rule.onAllNodesWithText(string(R.string.cancel)).onLast().performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithText(string(R.string.no_internet)).fetchSemanticsNodes().isEmpty() }
        setOnline(true)
        // The same button is tapped again after going back online, to show that the failed attempt
        // left it usable.
        rule.onNodeWithText(string(R.string.auction_payment_action)).performClick()
        waitFor(string(R.string.minimum_bid))
    }

    /** An unpaid gateway payment of [phone] for auction-3, made as the app makes it; returns its id. */
    private fun unpaidTransaction(phone: String): Int {
        // This mirrors the app's gateway request. The Authorization value is whatever
        // backend.login returns for the phone.
        val c = URL(backend.url() + "/v1/api/app/auctions/auction-3/pay/participate/gateway").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", backend.login(phone))
        c.setRequestProperty("Accept", "application/json")
        // Reading the input stream sends the request. The transaction id is the last path segment
        // of redirect_url, so ".../gateway/42" gives 42.
        val url = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.get("redirect_url").asString
        return url.substringAfterLast('/').toInt()
    }

    @Test
    fun deepLinkShowsTheUnpaidReceiptAndCancelClearsIt() {
        val id = unpaidTransaction("09150000304")
        // setClass points the deep-link intent at MainActivity, so it is delivered there instead
        // of being resolved by action.
        start(phone = "09150000304", intent = Intent(Intent.ACTION_VIEW, Uri.parse(StubBackend.DEEP_LINK + id))
            .setClass(context, MainActivity::class.java))
        waitFor(string(R.string.create_payment))
        // The tracking-number resource has "*" replaced with the unknown marker, because an unpaid
        // payment has no tracking number.
        waitFor(string(R.string.tracking_number).replace("*", "نامعلوم"))
        waitFor(string(R.string.back_to_auction))
        rule.onNodeWithText(string(R.string.cancel)).performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithText(string(R.string.create_payment), substring = true).fetchSemanticsNodes().isEmpty() }
        // Cancelling must also clear the transaction held in G, not only hide the receipt.
        assertNull(G.transaction)
    }

    @Test
    fun receiptsAuctionButtonOpensTheOfferSheet() {
        val id = unpaidTransaction("09150000305")
        start(phone = "09150000305", intent = Intent(Intent.ACTION_VIEW, Uri.parse(StubBackend.DEEP_LINK + id))
            .setClass(context, MainActivity::class.java))
        // The receipt's back-to-auction button should lead to the offer sheet, since it is shown
        // by the minimum-bid label.
        waitFor(string(R.string.back_to_auction)).performClick()
        waitFor(string(R.string.minimum_bid))
    }
}
