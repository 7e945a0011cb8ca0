package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.runtime.MutableState
import java.text.DecimalFormat

/**
 * Combined handler for numeric input fields that accepts either Int or Long values.
 */
class NumericInputHandler(
    private val state: MutableState<String>,
    private val callback: (Number) -> Unit,
    // 0: plain digits passed on as Int; otherwise grouped with thousands separators and passed on as Long
    private val mode: Int
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        when (mode) {
            0 -> {
                // Filter to allow only digits
                val filtered = newValue.filter { it.isDigit() }
                state.value = filtered
                // toIntOrNull gives null for an empty string or a value past the Int range; the
                // callback then gets 0.
                callback(filtered.toIntOrNull() ?: 0)
            }
            else -> {
                val digits = newValue.filter { it.isDigit() }
                // A cleared field empties the text but skips the callback, so the last number
                // stays.
                if (digits.isBlank()) {
                    state.value = ""
                } else {
                    try {
                        val parsed = digits.toLong()
                        // Values above 10^12 are dropped, so the previous text and number are
                        // kept.
                        if (parsed > 1000000000000L) return
                        // The grouping separator comes from the default locale. For example,
                        // 1234567 gives "1,234,567".
                        state.value = DecimalFormat("#,###").format(parsed)
                        callback(parsed)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
