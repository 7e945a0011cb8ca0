/*
 * Checks the home screen: what it loads from the backend, its bookmark toggle, how tabs and search
 * change the ad list, the bottom bar, the first-login snackbar, offline and lost-network handling,
 * and taps into the detail, brand, category and ads screens. Tests that need particular ads add
 * copies to backend.state under its lock before start, or inside try/finally when they remove them
 * again. The two helpers wrap scrolling to the first match and waiting until a text disappears,
 * matching by substring.
 */
package net.evtaria.bamanbefrosh.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    /**
     * When several nodes carry the text, the first in the tree is the one scrolled into view.
     */
    private fun scrollTo(text: String) = rule.onAllNodesWithText(text)[0].performScrollTo()

    private fun gone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    @Test
    fun showsBannersPricesBrandsAndAdsFromTheBackend() {
        start(phone = "09130000002")
        waitFor("کوییک R اتوماتیک")            // an ad of the user's city (Isfahan)
        rule.onNodeWithText("سکه امامی").assertExists()   // asset price
        rule.onNodeWithText("71,500,000").assertExists()
        rule.onNodeWithText("سایپا").assertExists()       // car brand
        rule.onAllNodesWithContentDescription("Next").onFirst().assertExists()  // banner slider
        // A substring match, so any title containing this text would also make the check fail.
        assertTrue(rule.onAllNodesWithText("پژو ۲۰۶", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun anAdWithoutPhotosIsListed() {
        // A copy of ad-27 with an empty album checks that an ad with no photos is still listed.
        val ad = backend.state.ad("ad-27").deepCopy().apply {
            addProperty("id", backend.state.newId()); addProperty("slug", "ad-no-photo")
            addProperty("title", "آگهی بدون عکس"); add("album", JsonArray())
        }
        synchronized(backend.state) { backend.state.ads.add(ad) }
        try {
            start(phone = "09130000002")
            waitFor("آگهی بدون عکس")
        } finally {
            synchronized(backend.state) { backend.state.ads.remove(ad) }
        }
    }

    @Test
    fun bookmarkTogglesBySlug() {
        val phone = "09150000701"
        start(phone = phone)                            // a new user: the default city, Tehran
        waitFor("آیفون ۱۳")
        scrollTo("آیفون ۱۳ ۱۲۸ گیگ")
        val user = backend.userByPhone(phone)
        // The first bookmark icon is taken as the one on the card just scrolled to. The backend
        // should then hold ad 28 in the user's bookmarks, and a second tap should empty them.
        rule.onAllNodesWithContentDescription("Bookmark Icon")[0].performClick()
        rule.waitUntil(15_000) { user.bookmarkedAds.contains(28) }
        rule.onAllNodesWithContentDescription("Bookmark Icon")[0].performClick()
        rule.waitUntil(15_000) { user.bookmarkedAds.isEmpty() }
        waitFor("آیفون ۱۳")
    }

    @Test
    fun aTabAndTheSearchChangeTheList() {
        val phone = "09150000702"
        backend.login(phone)
        backend.userByPhone(phone).cityId = 15
        val tabTitle = string(R.string.ads_label)
        synchronized(backend.state) {
            // Fixed ids 9101 and 9102 are used instead of newId. Only the first title contains the
            // tab's text, so querying by that tab keeps it and drops the other.
            for ((id, title) in listOf(9101 to "پراید ۱۳۱ $tabTitle ویژه", 9102 to "سمند سورن")) {
                val ad = backend.state.ad("ad-6").deepCopy()
                ad.addProperty("id", id); ad.addProperty("slug", "ad-$id")
                ad.addProperty("title", title); ad.addProperty("city_id", 15)
                backend.state.ads.add(ad)
            }
        }
        start(phone = phone)
        waitFor("سمند سورن")
        waitFor("پراید ۱۳۱")
        scrollTo(tabTitle)
        // The first tab's title becomes the query, so the Samand ad, whose title lacks that text,
        // has to disappear.
        rule.onAllNodesWithText(tabTitle)[0].performClick()  // the first tab: its title is the query
        gone("سمند سورن")
        waitFor("پراید ۱۳۱")
        // Typing into the search field replaces the query, which reverses which ad is shown.
        rule.onAllNodesWithText(string(R.string.search_label))[0].performTextInput("سورن")
        waitFor("سمند سورن")                          // after the debounce the search text is the query
        gone("پراید ۱۳۱")
    }

    @Test
    fun bottomBarReachesItsFourScreens() {
        start(phone = "09130000002")
        waitFor(string(R.string.categories_label))
        rule.onNodeWithText(string(R.string.string_auctions)).performClick()
        waitFor("شرکت در مزایده")
        rule.onNodeWithText(string(R.string.postAdActivity)).performClick()
        waitFor(string(R.string.adCategory))
        rule.onNodeWithText(string(R.string.account)).performClick()
        // The account screen is recognised by the user's code shown there.
        waitFor("BAMA1002")
        rule.onNodeWithText(string(R.string.home)).performClick()
        waitFor(string(R.string.categories_label))
    }

    @Test
    fun firstLoginShowsThePlanSnackbarOnce() {
        val prefs = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)
        // commit writes the flag synchronously, so it is already stored when start launches the
        // app.
        prefs.edit().putBoolean("first_login", true).commit()
        start(phone = "09130000002")
        waitFor(string(R.string.first_time_plan))
        // The flag read back as false is what keeps the snackbar to one showing.
        assertFalse(prefs.getBoolean("first_login", true))
    }

    @Test
    fun offlineReloadShowsTheNoInternetSheet() {
        start(phone = "09130000002")
        waitFor("کوییک R اتوماتیک")
        // Prices and brands load on their own; once they are in, the tabs no longer move down.
        waitFor("سکه امامی")
        waitFor("سایپا")
        // The network is cut only after everything has loaded, so only the tab's reload meets the
        // offline state.
        setOnline(false)
        scrollTo(string(R.string.ads_label))
        rule.onAllNodesWithText(string(R.string.ads_label))[0].performClick()
        waitFor(string(R.string.no_internet))
    }

    @Test
    fun aLostNetworkShowsTheBanner() {
        start(phone = "09130000002")
        waitFor(string(R.string.categories_label))
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // A lost network is simulated by calling onLost with the active network on every callback
        // registered with the connectivity shadow.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        waitFor(string(R.string.no_internet_connection))
    }

    @Test
    fun adBrandAndMoreTapsOpenTheirScreens() {
        start(phone = "09130000002")
        waitFor("کوییک R اتوماتیک")
        waitFor("سایپا")
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("سایپا"))
        rule.onNodeWithText("سایپا").performClick()
        waitFor(string(R.string.car_price))
        // Back is sent through the activity's dispatcher so that each screen returns to home
        // before the next tap.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("کوییک R اتوماتیک")
        scrollTo("کوییک R اتوماتیک")
        rule.onNodeWithText("کوییک R اتوماتیک").performClick()
        waitFor(string(R.string.ad_detail_info))
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("کوییک R اتوماتیک")
        // onLast picks the last "more" in the tree, which is the ads section's. The brands have
        // their own "more" earlier in the tree.
        rule.onAllNodesWithText(string(R.string.more)).onLast().performScrollTo().performClick() // the ads' "more"
        waitFor(string(R.string.filter)) // the ads list
    }

    @Test
    fun aCategoryBoxOpensTheSheetAndALeafOpensItsAds() {
        start(phone = "09130000002")
        waitFor("یاماها YBR")
        // The real-estate box opens the categories sheet; the test then walks into a category that
        // has children.
        rule.onNodeWithText(string(R.string.real_label)).performClick()
        waitFor("کالای دیجیتال").performClick()       // a category with children
        waitFor("موبایل").performClick()               // loaded in place; a leaf
        waitFor("گوشی سامسونگ A54")
        // The motorcycle ad must be gone, which shows the list was replaced by the mobile
        // category's ads.
        assertTrue(rule.onAllNodesWithText("یاماها YBR").fetchSemanticsNodes().isEmpty())
    }
}
