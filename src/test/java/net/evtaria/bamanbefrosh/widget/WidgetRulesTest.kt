/*
 * Checks AmountInputFilter, which is called with each new field value. It regroups the digits with
 * commas into the shared text state and flags amounts outside 1,000..50,000. It leaves the text
 * unchanged for letters or 2000000000, and passes only in-range values to the callback.
 */
package net.evtaria.bamanbefrosh.widget

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WidgetRulesTest {
    @Test
    fun bidInputKeepsSeparatorsAndReportsOnlyInRangeValues() {
        val text = mutableStateOf(TextFieldValue(""))
        val outOfRange = mutableStateOf(false)
        val accepted = mutableListOf<Long>()
        val filter = AmountInputFilter(text, 1_000, 50_000, { accepted += it }, outOfRange)

        // Commas are dropped and regrouped: "12,5000" becomes 125,000, which is over 50,000, so it
        // is shown but flagged and not reported.
        filter(TextFieldValue("12,5000"))
        assertEquals("125,000", text.value.text)
        assertTrue(outOfRange.value)
        filter(TextFieldValue("25000"))
        assertEquals("25,000", text.value.text)
        assertFalse(outOfRange.value)
        filter(TextFieldValue("25x"))
        filter(TextFieldValue("2000000000"))
        assertEquals("25,000", text.value.text)
        filter(TextFieldValue(""))
        assertEquals("", text.value.text)
        // Only 25,000 reached the callback; the out-of-range, rejected and empty inputs did not.
        assertEquals(listOf(25_000L), accepted)
    }
}
