/*
 * Drives the province and city picker through the Compose test rule and checks its effects in two
 * places. The first test picks two cities from the home screen. It checks that their ids are
 * stored in shared preferences, that home ads are filtered to them, and that delete restores the
 * user's own city. The second test opens the same sheets from the account edit screen and checks
 * that the picked city reaches the backend when saved. openCitiesOf is the shared path: open a
 * chip, choose a province, press next.
 */
package net.evtaria.bamanbefrosh.provinces

import android.content.Context
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ProvincesTest : AppTest() {
    /**
     * Waits up to 15 s until no node contains the text as a substring, the opposite of waitFor.
     */
    private fun gone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    /**
     * Ends on the cities sheet; the first next tap, made before any province is chosen, must leave
     * the province sheet open.
     */
    private fun openCitiesOf(chip: String, province: String) {
        waitFor(chip).performClick()
        waitFor(province)
        rule.onNodeWithText("بعدی").performClick()           // next with no province does nothing
        rule.onNodeWithText(province).performClick()
        rule.onNodeWithText("بعدی").performClick()
        waitFor(string(R.string.select_city))
    }

    @Test
    fun twoCitiesFilterHomeAdsAndClearRestores() {
        start(phone = "09130000002")                          // Isfahan
        waitFor("کوییک R اتوماتیک")
        openCitiesOf("اصفهان", "تهران")
        waitFor("شهریار").performClick()
        rule.onNodeWithText("ورامین").performClick()
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Stored as a set of id strings, so tap order does not matter; the two tapped cities must
        // be ids 2 and 3.
        assertEquals(setOf("2", "3"), prefs.getStringSet("selected_city_ids", null))
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        // The prefix string holds a "*" that is replaced by the count of picked cities, here 2.
        waitFor(string(R.string.selected_city_prefix).replace("*", "2"))
        waitFor("ویلایی ۲۰۰ متری شهریار")                      // city 2's ad
        // The ad shown at start must vanish, so the picked cities replace the user's city in the
        // filter.
        gone("کوییک R اتوماتیک")
        openCitiesOf(string(R.string.selected_city_prefix).replace("*", "2"), "تهران")
        // Delete clears the selection, so home goes back to the user's city chip and its ads.
        rule.onNodeWithText(string(R.string.delete)).performClick()
        waitFor("کوییک R اتوماتیک")
        waitFor("اصفهان")
        gone("ویلایی ۲۰۰ متری شهریار")
    }

    @Test
    fun theSheetReturnsThePickedCityToAccountEdit() {
        val phone = "09150000704"
        start(phone = phone)                                  // a new user: the default city
        waitFor(string(R.string.categories_label))
        rule.onNodeWithText(string(R.string.account)).performClick()
        waitFor(phone)
        rule.onNodeWithTag("profile_avatar").performClick()
        waitFor(string(R.string.your_phone))
        // The name is in more than one node, so the first is scrolled into view and clicked.
        rule.onAllNodesWithText("تهران")[0].performScrollTo().performClick()      // the city field opens the provinces sheet
        waitFor("خراسان رضوی")
        rule.onNodeWithText("اصفهان").performClick()
        waitFor("کاشان").performClick()                        // the cities sheet
        // A city of the sheet disappearing shows the sheet closed after the pick.
        gone("نجف")
        rule.onNodeWithText("کاشان").assertExists()             // the field shows the picked name
        rule.onNodeWithText("ذخیره").performClick()
        // Polled because the save finishes asynchronously; 6 is the picked city's id in the
        // backend data.
        rule.waitUntil(15_000) { backend.userByPhone(phone).cityId == 6 }  // and the id is saved
    }
}
