/*
 * Fills in the post-ad form and checks the ad the backend stores, as well as the refusal when a
 * required field is missing. inputAfter locates each field by its position below its label,
 * because the fields are found by layout rather than by text. pickGalleryImage writes a small PNG
 * and answers the ACTION_PICK request with it through the activity shadow. pickCategory has to run
 * before the property fields exist, since those fields load only for the chosen category.
 */
package net.evtaria.bamanbefrosh.postad

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import java.io.File
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PostAdTest : AppTest() {
    /** The form's input (text field or dropdown box) that follows the label [label]. */
    private fun inputAfter(label: String, dropdown: Boolean = false): SemanticsNodeInteraction {
        // The label is scrolled into view first, so the positions compared below come from the
        // current layout.
        rule.onNodeWithText(label).performScrollTo()
        // top is the label's bottom edge in root coordinates.
        val top = rule.onNodeWithText(label).fetchSemanticsNode().let { it.positionInRoot.y + it.size.height }
        val matcher = if (dropdown) hasClickAction()
        else SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
        val all = rule.onAllNodes(matcher)
        // The field chosen is the nearest one starting at or below that edge. With a label bottom
        // at 300 and fields at 250, 320 and 400, it picks 320. If nothing lies below, minBy
        // throws.
        val index = all.fetchSemanticsNodes().withIndex()
            .filter { it.value.positionInRoot.y >= top }
            .minBy { it.value.positionInRoot.y }.index
        return all[index].also { it.performScrollTo() }
    }

    private fun openPostAd(phone: String) {
        start(phone = phone)
        waitFor(string(R.string.search_label))
        rule.onNodeWithText(string(R.string.postAdActivity)).performClick()
        waitFor("انتشار")
    }

    private fun pickGalleryImage() {
        // Both calls write the same 8 by 8 file, so each upload sends the same picture.
        val file = File(context.cacheDir, "test_photo.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        inputAfter(string(R.string.AddPic), dropdown = true).performClick()
        waitFor(string(R.string.gallery))
        rule.onNodeWithText(string(R.string.gallery)).performClick()
        // Waiting for idle lets the pick request be started before the shadow is asked for it.
        rule.waitForIdle()
        scenario!!.onActivity { activity: MainActivity ->
            val shadow = shadowOf(activity)
            val request = shadow.nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            // The result carries the file's URI, as a gallery app would return it.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    /** وسایل نقلیه → خودرو → سواری; its properties load. */
    private fun pickCategory() {
        // The first "please select" node is taken as the category selector.
        rule.onAllNodesWithText(string(R.string.pleaseSelect))[0].performClick()
        waitFor("وسایل نقلیه").performClick()
        // Waiting for the motorcycle entry shows the children of vehicles have loaded before the
        // car entry is tapped.
        waitFor("موتورسیکلت")
        rule.onNodeWithText("خودرو").performClick()
        waitFor("سواری").performClick()
        waitFor("سال ساخت")
    }

    @Test
    fun fullPostWithOneImageAppearsInMyAds() {
        openPostAd("09150001401")
        pickCategory()
        inputAfter("برند", dropdown = true).performClick()
        waitFor("سایپا").performClick()
        inputAfter("مدل").performTextInput("پراید ۱۳۱")
        inputAfter("سال ساخت").performTextInput("1398")
        inputAfter(string(R.string.AdTitle)).performTextInput("پراید تمیز آزمایشی")
        inputAfter(string(R.string.adType), dropdown = true).performClick()
        waitFor(string(R.string.sale)).performClick()
        inputAfter(string(R.string.Situation), dropdown = true).performClick()
        waitFor(string(R.string.UseCar)).performClick()
        inputAfter(string(R.string.price)).performTextInput("250000000")
        // A tap at the centre of the map sets the location that is checked at the end.
        rule.onNodeWithTag("post_ad_map").performScrollTo().performTouchInput { click(center) }
        inputAfter(string(R.string.addressDate)).performTextInput("خیابان آزادی")
        inputAfter(string(R.string.adCity), dropdown = true).performClick()
        waitFor("اصفهان"); rule.onNodeWithText("اصفهان").performClick()
        waitFor("کاشان").performClick()
        inputAfter(string(R.string.phoneNumberMustMainPage)).performTextInput("09150001401")
        // Two uploads, then one removed: one image goes with the ad.
        pickGalleryImage()
        // Each upload adds one remove_image node, so the counts of 1 and then 2 confirm each
        // upload finished.
        rule.waitUntil(15_000) { rule.onAllNodesWithTag("remove_image").fetchSemanticsNodes().size == 1 }
        pickGalleryImage()
        rule.waitUntil(15_000) { rule.onAllNodesWithTag("remove_image").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText(string(R.string.CarDescription)).performScrollTo()
        rule.onAllNodesWithTag("remove_image")[0].performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithTag("remove_image").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("انتشار").performClick()
        waitFor(string(R.string.my_ads))
        waitFor("پراید تمیز آزمایشی")
        waitFor("در انتظار بررسی")
        waitFor("250,000,000")
        screenshot("my_ads_after_post")

        // single fails if no stored ad has this title, or if more than one does.
        val ad = synchronized(backend.state) { backend.state.ads.single { it.get("title").asString == "پراید تمیز آزمایشی" } }
        // The category is expected as the parent and leaf joined by a hyphen, and city 6 as the id
        // of the city picked in the form. The type "old" is expected from the used-car choice.
        assertEquals("خودرو-سواری", ad.get("category").asString)
        assertEquals(6, ad.get("city_id").asInt)
        assertEquals("old", ad.get("type").asString)
        assertEquals(250_000_000L, ad.get("price").asLong)
        assertEquals("خیابان آزادی", ad.get("address").asString)
        assertEquals("09150001401", ad.get("phone").asString)
        val props = ad.getAsJsonObject("properties")
        assertEquals("سایپا", props.get("brand").asString)
        assertEquals("پراید ۱۳۱", props.get("model").asString)
        assertEquals("1398", props.get("year").asString)
        // Only one photo is expected, because one of the two uploads was removed before
        // publishing.
        assertEquals(1, ad.getAsJsonArray("album").size())
        // The tap on the map's centre (32.43 N, 53.69 E): latitude and longitude in their own slots.
        assertEquals(32.4, ad.get("latitude").asDouble, 1.5)
        assertEquals(53.7, ad.get("longitude").asDouble, 1.5)
    }

    @Test
    fun missingTitleShowsNoticeAndSendsNothing() {
        openPostAd("09150001402")
        pickCategory()
        inputAfter(string(R.string.adType), dropdown = true).performClick()
        waitFor(string(R.string.sale)).performClick()
        inputAfter(string(R.string.Situation), dropdown = true).performClick()
        // This test leaves the title, brand, model, price and phone empty and fills only the
        // dropdowns.
        waitFor(string(R.string.zeroKiloMetraz)).performClick()
        inputAfter(string(R.string.adCity), dropdown = true).performClick()
        waitFor("اصفهان"); rule.onNodeWithText("اصفهان").performClick()
        waitFor("کاشان").performClick()
        // The count is read under the lock before publishing, so the check below can show that
        // nothing was sent.
        val before = synchronized(backend.state) { backend.state.ads.size }
        rule.onNodeWithText("انتشار").performClick()
        waitFor("لطفا فیلدهای ستاره")
        rule.waitForIdle()
        assertEquals(before, synchronized(backend.state) { backend.state.ads.size })
        // The publish button still being there shows the form stayed open.
        rule.onNodeWithText("انتشار").assertExists()
    }
}
