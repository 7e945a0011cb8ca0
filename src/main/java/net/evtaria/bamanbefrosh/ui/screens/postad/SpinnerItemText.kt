/*
 * Renders one dropdown option's label as end-aligned text for the spinner menu.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

class SpinnerItemText(val text: String) {

    @Composable
    operator fun invoke() {
        Text(text = text, textAlign = TextAlign.End)
    }
}
