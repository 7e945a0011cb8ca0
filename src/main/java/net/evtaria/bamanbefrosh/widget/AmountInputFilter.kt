package net.evtaria.bamanbefrosh.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * Implements the function type so it can be passed straight to a text field as its value-change
 * handler. Commas are stripped before parsing and put back by formatting.
 */
class AmountInputFilter (
    private val textState: MutableState<TextFieldValue>,
    private val minValue: Long,
    private val maxValue: Long,
    private val onValueChange: (Long) -> Unit,
    private val outOfRange: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(newValue: TextFieldValue) {
        // Remove all commas from the input to ensure clean processing
        val input = newValue.text.replace(",", "")

        // Parse Long from string, or null if it fails
        val parsed = input.toLongOrNull()

        // Checked before parsing, because an empty string does not parse and the field must still
        // be clearable.
        if (input.isEmpty()) {
            // Allow empty input and clear state
            textState.value = TextFieldValue("", TextRange(0))
            outOfRange.value = false
            return
        }

        // Input that is not a number or is above 1,000,000,000 is dropped, so the field keeps its
        // previous text.
        if (parsed != null && parsed <= 1_000_000_000L) {
            val formatted = Utility.formatThousands(input)

            // Calculate where the cursor should be in the newly formatted string
            val originalCursor = textState.value.selection.start
            // Example: previous text "999" with the cursor at 3 and typed "9999" formats to
            // "9,999", so 5 - 3 = 2 and the cursor moves to 5.
            val commasBefore = formatted.length - textState.value.text.length
            val newCursor = (originalCursor + commasBefore).coerceIn(0, formatted.length)

            // Update textState and check if the value is in valid range
            // When formatting leaves the text as entered, the field's own selection is kept.
            val selection = if (formatted == newValue.text) newValue.selection else TextRange(newCursor)
            textState.value = TextFieldValue(formatted, selection)
            // Out-of-range values stay visible and set the flag, but only in-range values reach
            // the callback.
            outOfRange.value = parsed !in minValue..maxValue
            if (!outOfRange.value) {
                onValueChange(parsed)
            }
        }
    }

}
