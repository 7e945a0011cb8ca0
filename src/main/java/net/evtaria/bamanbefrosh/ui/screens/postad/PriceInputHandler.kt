/*
 * Filters text typed into a property field by mode, writes the accepted text into textState and
 * reports the property key with the value; a null key is reported as an empty string.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DataPropertiesData
import java.text.DecimalFormat

// type 0 accepts digits only, 1 a thousands-separated number, otherwise any text
class PriceInputHandler(
    val textState: MutableState<String>,
    val onValueChanged: (String, String) -> Unit,
    val data: DataPropertiesData,
    val type: Int
) : (String) -> Unit {

    override operator fun invoke(input: String) {
        when (type) {

            1 -> {
                // اعداد + کاما
                val numeric = input.replace("[^\\d]".toRegex(), "")
                // Input with no digits clears the field and reports an empty value.
                if (numeric.isBlank()) {
                    textState.value = ""
                    onValueChanged(data.key ?: "", "")
                    return
                }

                try {
                    val longVal = numeric.toLong()
                    // Values above one trillion, or too long to fit in a Long, leave the field
                    // showing its previous text.
                    if (longVal > 1_000_000_000_000) return

                    val formatted = DecimalFormat("#,###").format(longVal)
                    textState.value = formatted
                    // The display is grouped but the reported value is bare digits: typing 12,3456
                    // shows 123,456 with the default locale's separator and reports 123456.
                    onValueChanged(data.key ?: "", longVal.toString())
                } catch (e: Exception) {
                    // input that cannot be handled is ignored
                }
            }

            0 -> {
                if (input.all { it.isDigit() }) {
                    textState.value = input
                    onValueChanged(data.key ?: "", input)
                }
            }

            else -> {
                textState.value = input
                onValueChanged(data.key ?: "", input)
            }
        }
    }
}
