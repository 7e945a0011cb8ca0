/*
 * Tests the ad detail page opened from the passenger-car list, using ads seeded in the stub
 * backend. openAd logs in, walks the categories from home, taps an ad, and waits until the list
 * screen has gone and the detail's scroll container exists. detailList then scrolls to nodes
 * further down the page. The tests check title, price and properties, the dial and map intents,
 * bookmarking through the backend, and the offline sheet with retry.
 */
package net.evtaria.bamanbefrosh.ads

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AdDetailTest : AppTest() {
    /** Home → vehicles → cars → the list, then taps the ad titled [title]. */
    private fun openAd(phone: String, title: String) {
        start(phone = phone)
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        // waitFor returns the first node with the title, which is then tapped.
        waitFor(title).performClick()
        waitFor(string(R.string.ad_detail_info))
        // The list screen has left and the ad's page has loaded.
        rule.waitUntil(15_000) {
            // The filter button belongs only to the list screen, so its absence means the list has
            // been left.
            rule.onAllNodesWithText(string(R.string.filter)).fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodes(scroller).fetchSemanticsNodes().isNotEmpty()
        }
    }

    // The page's list: the first vertical scroller (the properties grid inside it is the other).
    private val scroller = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    private fun detailList() = rule.onAllNodes(scroller).onFirst()

    @Test
    fun openFromListShowsTitlePriceAndProperties() {
        openAd("09130000002", "تیبا ۲ هاچ‌بک")
        waitFor("تیبا ۲ هاچ‌بک")
        waitFor("1,332,000,000")
        waitFor("تومان")
        // Lower rows are composed only once scrolled to, so the property value is brought into
        // view before the next check.
        detailList().performScrollToNode(hasText("201000"))
        rule.onNodeWithText("سایپا").assertExists()
    }

    @Test
    fun dialAndMapIntentsCarryTheAdsValues() {
        openAd("09130000002", "تیبا ۲ هاچ‌بک")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The call button sits further down the detail list.
        detailList().performScrollToNode(hasText(string(R.string.call)))
        rule.onNodeWithText(string(R.string.call)).performClick()
        // Returns the intent that the call button just started.
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09120000001", dial.data.toString())
        detailList().performScrollToNode(hasText("رفتن به نقشه"))
        rule.onNodeWithText("رفتن به نقشه").performClick()
        val map = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The message argument prints the whole URI if the coordinates are missing.
        assertTrue(map.data.toString(), map.data.toString().contains("32.6483,51.6596"))
    }

    @Test
    fun bookmarkTogglesThroughTheBackend() {
        val phone = "09150000901"
        openAd(phone, "سمند LX")
        detailList().performScrollToNode(hasContentDescription("Bookmark Icon"))
        rule.onNodeWithContentDescription("Bookmark Icon").performClick()
        // Ad 3 is the ad opened above; the wait ends once the backend has it in this user's
        // bookmarks.
        rule.waitUntil(15_000) { backend.userByPhone(phone).bookmarkedAds.contains(3) }
        rule.onNodeWithContentDescription("Bookmark Icon").performClick()
        // A second tap must remove it again on the backend.
        rule.waitUntil(15_000) { !backend.userByPhone(phone).bookmarkedAds.contains(3) }
    }

    @Test
    fun offlineShowsTheSheetAndRetryLoads() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        // Going offline after the list loaded means only the detail request fails.
        setOnline(false)
        waitFor("تیبا ۲ هاچ‌بک").performClick()
        waitFor(string(R.string.no_internet))
        // No price is shown while the detail request cannot load.
        rule.onAllNodesWithText("1,332,000,000").assertCountEquals(0)
        setOnline(true)
        // Back online, retry loads the page and the price appears.
        rule.onNodeWithText(string(R.string.retry)).performClick()
        waitFor("1,332,000,000")
    }
}
