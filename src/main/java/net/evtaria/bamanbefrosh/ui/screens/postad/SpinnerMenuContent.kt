/*
 * Emits one dropdown menu item per string in onItems, shows it end-aligned and, on click, runs an
 * ActionWithReset made from the selection callback, that string, the shared selectedText state and
 * the argument 1.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import net.evtaria.bamanbefrosh.ui.screens.ads.ActionWithReset

class SpinnerMenuContent(
    val onItems: List<String>,
    val onItemSelected: (String) -> Unit,
    val selectedText: MutableState<String>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        onItems.forEach { text ->
            val content = remember(text) {
                SpinnerItemText(
                    text = text
                )
            }
            // Keyed on the callback and the string, so a new callback builds a fresh action;
            // selectedText is not a key.
            val onClick = remember(onItemSelected, text) {
                ActionWithReset(
                    onItemSelected,
                    text,
                    selectedText,
                    1
                )
            }
            DropdownMenuItem(
                text = {
                    content.invoke()
                },
                onClick = {
                    onClick.invoke()
                }
            )
        }
    }
}
