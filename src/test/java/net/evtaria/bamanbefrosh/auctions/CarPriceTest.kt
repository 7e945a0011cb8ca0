/*
 * Covers the car-price screens reached from the brand row on the home screen. A brand tap should
 * show only that brand's cars, the "more" link should show every brand's cars in one list, and an
 * offline load should offer a retry that works once the network is back. Every test first calls
 * homeAtBrands, which starts a logged-in session and scrolls home until the brand row is composed,
 * so the taps that follow find it.
 */
package net.evtaria.bamanbefrosh.auctions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CarPriceTest : AppTest() {
    /** Home of a logged-in user, scrolled down to the car brands. */
    private fun homeAtBrands() {
        start(phone = "09130000002")
        waitFor("سایپا")
        // The home column is picked as the node with a vertical scroll range, and it is scrolled
        // until a node with the brand text is composed.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("سایپا"))
    }

    /**
     * The check takes a snapshot without waiting, so it is only meaningful after a waitFor has
     * shown the list is in.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aBrandShowsOnlyItsCars() {
        homeAtBrands()
        rule.onAllNodesWithText("سایپا")[0].performClick()
        waitFor("شاهین G")
        assertTrue(shown("کوییک R"))
        // A Peugeot model must be absent once the list is filtered to Saipa.
        assertFalse(shown("پژو ۲۰۶ تیپ ۲"))
    }

    @Test
    fun moreShowsAllCarPrices() {
        homeAtBrands()
        rule.onAllNodesWithText(string(R.string.more))[0].performScrollTo().performClick()
        waitFor("پژو ۲۰۶ تیپ ۲")
        // Other brands' cars follow further down the one list.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("شاهین G"))
    }

    @Test
    fun offlineSheetsRetryLoadsWhenOnline() {
        homeAtBrands()
        setOnline(false)
        rule.onAllNodesWithText("سایپا")[0].performClick()
        waitFor(string(R.string.retry))
        setOnline(true)
        rule.onNodeWithText(string(R.string.retry)).performClick()
        waitFor("شاهین G")
    }
}
