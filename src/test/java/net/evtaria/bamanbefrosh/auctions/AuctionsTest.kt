/*
 * Drives the auctions tab through the Compose UI against the backend object that AppTest exposes.
 * Each test seeds or edits backend.state under synchronized(backend.state), then calls
 * openAuctions, which launches the app. Seeding has to happen before that call, because the list
 * loads as soon as the tab opens. Each test then taps through the screens, waiting for a text
 * before it asserts on what is shown or on what the backend recorded, such as offers or a started
 * dial intent.
 */
package net.evtaria.bamanbefrosh.auctions

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasSetTextAction
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AuctionsTest : AppTest() {
    /** Logs [phone] in with [cityId] as the user's city, opens the auctions tab and waits for [title]. */
    fun openAuctions(phone: String, cityId: Int?, title: String) {
        // The city is written onto the backend user before start, so the app is launched against
        // that city. A null cityId leaves the user's existing city as it is.
        backend.login(phone)
        if (cityId != null) backend.userByPhone(phone).cityId = cityId
        start(phone = phone)
        waitFor(string(R.string.search_label))
        // The search label shows that home has rendered; only then is the auctions entry in the
        // bottom bar tapped.
        rule.onNodeWithText(string(R.string.string_auctions)).performClick()
        waitFor(title)
    }

    @Test
    fun listShowsFirstPageThenAppendsTheNext() {
        // 13 running auctions in Varamin (city 3, where the seed has none): 12 on page 1, 1 on page 2.
        synchronized(backend.state) {
            // The check on "paging-1" makes the 13 copies get added only once, even if the same
            // state is reused. A second pass would add 13 more titles and shift what lands on each
            // page.
            if (backend.state.auction("paging-1") == null) for (i in 1..13) {
                // Each copy of auction-1 gets a fresh id and slug. Its created_at rises with i, so
                // paging-13 is the newest and paging-1 the oldest.
                backend.state.auctions += backend.state.auction("auction-1").deepCopy().apply {
                    addProperty("id", backend.state.newId()); addProperty("slug", "paging-$i")
                    addProperty("title", "مزایده صفحه $i"); addProperty("city_id", 3)
                    addProperty("created_at", "2030-01-%02d 10:00:00".format(i))
                }
            }
        }
        // With 12 per page and newest first, page 1 holds titles 13 down to 2 and page 2 holds
        // only title 1. So title 13 is expected at the top.
        openAuctions("09150000101", 3, "مزایده صفحه 13")
        waitFor(string(R.string.day)) // a running auction's card counts down to its expiry
        // An exact match (substring = false) keeps titles 10 to 13 from counting as title 1. An
        // empty result shows page 2 has not loaded yet.
        assertTrue(rule.onAllNodesWithText("مزایده صفحه 1", substring = false).fetchSemanticsNodes().isEmpty())
        // Index 11 is the twelfth and last card of page 1; reaching it is what the test expects to
        // trigger the request for page 2.
        rule.onNode(hasScrollAction()).performScrollToIndex(11)
        rule.waitUntil(15_000) { rule.onAllNodesWithText("مزایده صفحه 1").fetchSemanticsNodes().isNotEmpty() }
        // Appended after page 1's last card, not in its place.
        rule.onNodeWithText("مزایده صفحه 2").assertExists()
    }

    @Test
    fun pickingACategoryReloadsTheList() {
        openAuctions("09130000002", null, "مزایده دنا پلاس")
        rule.onNodeWithText("خودرو").performClick()
        waitFor("کالای دیجیتال").performClick()
        waitFor("موبایل").performClick()
        waitFor("مزایده آیفون ۱۴ پرو")
        // A substring match means any node that merely contains the car auction's title also
        // counts, so the check proves the category filter replaced the list.
        assertTrue(rule.onAllNodesWithText("مزایده دنا پلاس", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun detailShowsTheAuctionsValues() {
        openAuctions("09130000002", null, "مزایده دنا پلاس")
        // The card's attend button opens the detail; the maximum-price label marks that the detail
        // has loaded.
        rule.onNodeWithText(string(R.string.attendToAuction)).performClick()
        waitFor(string(R.string.maximum_price))
        screenshot("auction_detail")
        // The amounts are matched in their comma-grouped form, so a change in number formatting
        // fails this test as surely as a wrong value.
        for (text in listOf("مزایده دنا پلاس ۱۴۰۱", "اصفهان", "500,000,000", "1,200,000,000", "640,000,000"))
            waitFor(text)
    }

    @Test
    fun offerOutOfRangeIsRefusedAndAValidOneRaisesTheHighestOffer() {
        val phone = "09150000102"
        backend.login(phone)
        val user = backend.userByPhone(phone)
        val auctionId = backend.state.auction("auction-1").get("id").asInt
        // The user is registered as a participant of auction-1 in the backend before launch. The
        // test then expects the price-notification button to open the offer sheet straight away.
        synchronized(backend.state) { backend.state.participants.getOrPut(auctionId) { HashSet() }.add(user.id) }
        openAuctions(phone, 1, "مزایده پژو ۲۰۶")
        rule.onNodeWithText(string(R.string.attendToAuction)).performClick()
        waitFor(string(R.string.price_notification)).performScrollTo().performClick()
        waitFor(string(R.string.minimum_bid))
        screenshot("offer_sheet")
        // The lambda counts again on each call, so it reflects whatever offers the backend stored
        // after each submit.
        val offers = { backend.state.offers.count { it.auctionId == auctionId } }
        rule.onNode(hasSetTextAction()).performTextInput("100")
        rule.onNodeWithText(string(R.string.submit)).performClick()
        // Only the part of the error resource before "first" is awaited, so whatever follows that
        // word need not appear verbatim.
        waitFor(string(R.string.error_in_bid_amount).substringBefore("first"))
        // Pending UI work is let to settle before counting, so the zero is not read while a submit
        // could still be in flight.
        rule.waitForIdle()
        assertEquals(0, offers())
        // performTextInput appends, so without clearing, "400000000" would be typed after the
        // earlier "100".
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("400000000")
        rule.onNodeWithText(string(R.string.submit)).performClick()
        // This polls the backend until exactly one offer exists for this auction; a refused first
        // bid that had been stored would make it two.
        rule.waitUntil(15_000) { offers() == 1 }
        // The sheet closes and the reloaded detail shows the new highest offer.
        rule.waitUntil(15_000) { rule.onAllNodesWithText(string(R.string.minimum_bid)).fetchSemanticsNodes().isEmpty() }
        waitFor("400,000,000")
    }

    @Test
    fun expiredAuctionsButtonDialsTheSeller() {
        // Shahriar (city 2) holds only the expired auction-11 among cars.
        openAuctions("09150000103", 2, "مزایده پراید")
        // The expired filter is needed because city 2's only car auction has already ended.
        rule.onNodeWithText(string(R.string.expired)).performClick()
        waitFor(string(R.string.price_subscription)).performScrollTo().performClick()
        // scenario is set by start. nextStartedActivity returns the intent that the button fired,
        // which must be a dial intent carrying the seller's number.
        scenario!!.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, intent.action)
            assertEquals("tel:09120000001", intent.dataString)
        }
    }
}
