/*
 * Tests the ad list for a category against ads seeded in the stub backend. It covers paging, the
 * empty-category row, switching category from the list, price filter chips, clearing the filters,
 * bookmarking from a row, and input checks in the filter's price field. Most tests log in, open
 * the passenger-car category from home and wait for a known title before acting.
 */
package net.evtaria.bamanbefrosh.ads

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AdsListTest : AppTest() {
    /**
     * Expected only on the second page of the all-cities list.
     */
    private val oldestCar = "پژو ۲۰۶ تیپ ۲ سفید"

    @Test
    fun firstPageThenNextPage() {
        // All cities: 16 cars, 12 on the first page.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putStringSet("selected_city_ids", (1..15).map { "$it" }.toSet()).commit()
        // Started after the city set is committed, so the app reads all cities.
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        waitFor("اسپورتیج ۲۰۱۶")
        // The lazy list is the only node offering scroll-to-index.
        val list = rule.onNode(hasScrollToIndexAction())
        // Index 11 is the twelfth and last item of the first page; reaching it brings in the next
        // page.
        list.performScrollToIndex(11)
        // performScrollToNode throws until a node with the text exists, so runCatching keeps
        // retrying until the appended page arrives.
        rule.waitUntil(15_000) { runCatching { list.performScrollToNode(hasText(oldestCar)) }.isSuccess }
        // The next page is appended, not put in place of the first.
        list.performScrollToIndex(0)
        // The first page's item is still in the list after the second page loads.
        rule.onNodeWithText("اسپورتیج ۲۰۱۶").assertExists()
    }

    @Test
    fun emptyCategoryShowsTheNoItemsRow() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "قطعات یدکی")
        // A category with no ads shows the no-results row instead of an empty list.
        waitFor(string(R.string.no_results))
    }

    @Test
    fun pickedCategoryReloadsList() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        waitFor("تیبا ۲ هاچ‌بک")
        // Tapping the current category opens the picker; the wait ends when a top-level category
        // is listed.
        rule.onNodeWithText("سواری").performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithText("املاک").fetchSemanticsNodes().isNotEmpty() }
        pick("وسایل نقلیه")
        pick("موتورسیکلت")
        waitFor("یاماها YBR")
        // The chosen category now labels the list, and the earlier category's car is gone.
        rule.onNodeWithText("موتورسیکلت").assertExists()
        rule.onAllNodesWithText("تیبا ۲ هاچ‌بک").assertCountEquals(0)
    }

    @Test
    fun filterNarrowsAndClearingRestores() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        waitFor("کوییک R اتوماتیک")
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.str_demand_price_min))
        // The first field is the minimum price: the 1,332,000,000 ad passes a 1,300,000,000
        // minimum, and the car waited for above does not.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("1300000000")
        rule.onNodeWithText(string(R.string.str_accept)).performClick()
        // Accepting adds a from-price chip above the list.
        waitFor(string(R.string.from_price))
        waitFor("تیبا ۲ هاچ‌بک")
        rule.onAllNodesWithText("کوییک R اتوماتیک").assertCountEquals(0)
        // The chip's X clears the bound and reloads.
        rule.onNodeWithContentDescription("Remove").performClick()
        waitFor("کوییک R اتوماتیک")
        // The removed bound's chip is gone as well.
        rule.onAllNodesWithText(string(R.string.from_price)).assertCountEquals(0)
    }

    @Test
    fun deleteFiltersClearsTypeAndBounds() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        waitFor("کوییک R اتوماتیک")
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.str_category_title_hint)).performClick()
        // Picks the exchange type as the only filter.
        waitFor(string(R.string.exchange)).performClick()
        rule.onNodeWithText(string(R.string.str_accept)).performClick()
        // The delete-filters action appears only while a filter is set.
        waitFor(string(R.string.delete_filters))
        // The filtered reload drops the car that the exchange type excludes.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("کوییک R اتوماتیک").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText(string(R.string.delete_filters)).performClick()
        waitFor("کوییک R اتوماتیک")
        // Clearing removes the action along with the filter.
        rule.onAllNodesWithText(string(R.string.delete_filters)).assertCountEquals(0)
    }

    @Test
    fun bookmarkFromTheListShowsTheResult() {
        val phone = "09150000902"
        start(phone = phone)
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        waitFor("سمند LX")
        // The first row's icon; the wait below expects it to belong to ad 3.
        rule.onAllNodesWithContentDescription("Bookmark Icon").onFirst().performClick()
        rule.waitUntil(15_000) { backend.userByPhone(phone).bookmarkedAds.contains(3) }
        // Idling the main looper delivers the toast posted after the response; the loop waits for
        // any toast.
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("به نشان‌شده‌ها اضافه شد", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyOrDotInFilterFieldDoesNotCrash() {
        start(phone = "09130000002")
        openCategoryFromHome("وسایل نقلیه", "خودرو", "سواری")
        rule.onNodeWithText(string(R.string.filter)).performClick()
        waitFor(string(R.string.str_demand_price_min))
        val field = rule.onAllNodes(hasSetTextAction()).onFirst()
        field.performTextInput("5")
        // A single digit enables accept.
        rule.onNodeWithText(string(R.string.str_accept)).assertIsEnabled()
        field.performTextClearance()
        // After clearing, a lone dot is not a number, so accept becomes disabled rather than the
        // parse failing.
        field.performTextInput(".")
        rule.onNodeWithText(string(R.string.str_accept)).assertIsNotEnabled()
    }
}
