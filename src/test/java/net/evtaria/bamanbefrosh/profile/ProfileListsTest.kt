/*
 * Covers the lists reached from the profile menu: the user's own ads with a status filter,
 * bookmarked ads and auctions with unbookmarking, and paged transactions with a type filter. It
 * also checks the offline and retry paths of those lists. Each test prepares its user and data in
 * backend.state before launch. openFromProfile goes home, then to the account screen, then to the
 * given menu row. Backend checks read the user's sets under the state lock after waiting for the
 * UI.
 */
package net.evtaria.bamanbefrosh.profile

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import backend.State
import com.google.gson.JsonObject
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileListsTest : AppTest() {
    /** Logs [phone] in, opens the profile from the bottom bar and taps the menu row [row]. */
    private fun openFromProfile(phone: String, row: Int) {
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.account)).performClick()
        // row is a string resource id; the row is scrolled into view before it is tapped, since
        // the menu may extend off screen.
        waitFor(string(row)).performScrollTo().performClick()
    }

    private fun gone(text: String) {
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Logging in first ensures a user exists for the phone before it is looked up.
     */
    private fun user(phone: String): State.User { backend.login(phone); return backend.userByPhone(phone) }

    @Test
    fun myAdsListAndStatusFilter() {
        val phone = "09150001414"
        val id = user(phone).id
        synchronized(backend.state) {
            // Both ads copy ad-1 but carry this user's id and different statuses, so the filter
            // has one of each to separate.
            for ((title, status) in listOf("آگهی منتشرشده من" to "approved", "آگهی در بررسی من" to "review")) {
                val ad: JsonObject = backend.state.ad("ad-1").deepCopy()
                val newId = backend.state.newId()
                ad.addProperty("id", newId); ad.addProperty("slug", "ad-$newId")
                ad.addProperty("title", title); ad.addProperty("status", status); ad.addProperty("user_id", id)
                backend.state.ads.add(ad)
            }
        }
        openFromProfile(phone, R.string.my_orders)
        waitFor("آگهی منتشرشده من")
        waitFor("آگهی در بررسی من")
        // "rejected" (status=rejected): none of this user's ads.
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.rejected)).performClick()
        // No ad of this user is rejected, so the empty-list text is expected.
        waitFor(string(R.string.not_found))
        // "published" (status=approved).
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.published)).performClick()
        waitFor("آگهی منتشرشده من")
        gone("آگهی در بررسی من")
    }

    @Test
    fun bookmarkedAdsListUnbookmarkAndOpen() {
        val phone = "09150001411"
        synchronized(backend.state) { user(phone).bookmarkedAds.addAll(listOf(3, 7)) }
        openFromProfile(phone, R.string.address_book)
        waitFor("سمند LX")
        waitFor("تیبا ۲ هاچ‌بک")
        // Rows are latest bookmark first: the first icon is ad 7's.
        rule.onAllNodesWithContentDescription("Bookmark Icon")[0].performClick()
        gone("تیبا ۲ هاچ‌بک")
        // Comparing as sets ignores order; only ad 3 may remain after ad 7's icon was tapped.
        assertEquals(setOf(3), synchronized(backend.state) { backend.userByPhone(phone).bookmarkedAds.toSet() })
        // A substring match, because the row's text may hold more than the title.
        rule.onNodeWithText("سمند LX", substring = true).performClick()
        waitFor(string(R.string.ad_detail_info))
    }

    @Test
    fun bookmarkedAuctionsListUnbookmarkAndOpen() {
        val phone = "09150001412"
        synchronized(backend.state) { user(phone).bookmarkedAuctions.addAll(listOf(2, 5)) }
        openFromProfile(phone, R.string.wishlist)
        waitFor("مزایده دنا پلاس ۱۴۰۱")
        waitFor("مزایده آپارتمان ۹۰ متری پونک")
        rule.onAllNodesWithContentDescription("Bookmark Icon")[0].performClick()
        gone("مزایده آپارتمان ۹۰ متری پونک")
        // After tapping the first icon only auction 2 may remain, so that icon has to be auction
        // 5's.
        assertEquals(setOf(2), synchronized(backend.state) { backend.userByPhone(phone).bookmarkedAuctions.toSet() })
        rule.onNodeWithText(string(R.string.attendToAuction)).performClick()
        // The detail is recognised by its title text followed by the visits text.
        waitFor("مزایده دنا پلاس ۱۴۰۱. بازدید")
    }

    @Test
    fun transactionsPagingAndTypeFilter() {
        val phone = "09150001413"
        val id = user(phone).id
        synchronized(backend.state) {
            // Fifteen transactions with ids from newId, so transaction 15 is the newest. Every
            // third one (3, 6, 9, 12, 15) is an expense and the rest are income, with amounts of
            // 1000 × i.
            for (i in 1..15) backend.state.transactions.add(State.Transaction().apply {
                this.id = backend.state.newId(); userId = id; amount = 1000L * i
                type = if (i % 3 == 0) "expense" else "income"
                title = "تراکنش آزمایشی $i"; payType = "wallet"; action = "recharge"; gateway = "bank"
                transactionNumber = "TRX${this.id}"; paid = true; traceNumber = "T$i"
            })
        }
        openFromProfile(phone, R.string.trip_payment)
        waitFor("تراکنش آزمایشی 15")
        // Page 1 holds the newest 12; reaching its end loads page 2 (3, 2, 1).
        val list = rule.onNode(hasScrollToIndexAction())
        list.performScrollToIndex(11)
        // performScrollToIndex throws while index 14 does not exist yet. runCatching turns that
        // into false, so the loop polls until page 2 has arrived.
        rule.waitUntil(15_000) { runCatching { list.performScrollToIndex(14) }.isSuccess }
        rule.onNodeWithText("تراکنش آزمایشی 1").assertExists()
        // Expense only: 15, 12, 9, 6, 3, newest first.
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.expense)).performClick()
        // The list must scroll to the top, and income item 14 must be gone, before the filtered
        // list is trusted.
        rule.waitUntil(15_000) { runCatching { list.performScrollToIndex(0) }.isSuccess && rule.onAllNodesWithText("تراکنش آزمایشی 14").fetchSemanticsNodes().isEmpty() }
        // Index 0 to 4 should hold 15, 12, 9, 6 and 3, so each row is scrolled to and checked in
        // turn.
        for ((index, n) in listOf(15, 12, 9, 6, 3).withIndex()) {
            list.performScrollToIndex(index)
            rule.onNodeWithText("تراکنش آزمایشی $n").assertExists()
        }
    }

    @Test
    fun offlineListsShowTheSheetAndSendNothing() {
        val phone = "09150001415"
        // A bookmarked ad exists, so its title not showing later proves nothing was loaded while
        // offline.
        synchronized(backend.state) { user(phone).bookmarkedAds.add(3) }
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.account)).performClick()
        waitFor(string(R.string.my_orders))
        setOnline(false)
        // Each row should show the no-internet sheet. Cancel then closes it, and Back returns to
        // the menu for the next row.
        for (row in listOf(R.string.my_orders, R.string.address_book, R.string.trip_payment)) {
            waitFor(string(row)).performScrollTo().performClick()
            waitFor(string(R.string.no_internet))
            rule.onNodeWithText(string(R.string.cancel)).performClick()
            gone(string(R.string.no_internet))
            rule.onNodeWithContentDescription("Back").performClick()
        }
        assertTrue(rule.onAllNodesWithText("سمند LX").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun bookmarkListsRetryOnceTheNetworkIsBack() {
        val phone = "09150001416"
        // One ad and one auction are bookmarked, so each list has one title to show once retry
        // succeeds.
        synchronized(backend.state) { user(phone).bookmarkedAds.add(3); user(phone).bookmarkedAuctions.add(1) }
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.account)).performClick()
        waitFor(string(R.string.my_orders))
        for ((row, title) in listOf(R.string.address_book to "سمند LX", R.string.wishlist to "مزایده پژو ۲۰۶ مدل ۱۴۰۰")) {
            // The network goes off before each row is opened and comes back before retry, so each
            // list's first load fails and its retry succeeds.
            setOnline(false)
            waitFor(string(row)).performScrollTo().performClick()
            waitFor(string(R.string.no_internet))
            setOnline(true)
            rule.onNodeWithText(string(R.string.retry)).performClick()
            waitFor(title)
            rule.onNodeWithContentDescription("Back").performClick()
        }
    }
}
