/*
 * Renders one dropdown menu item per option, each a row with a radio button, an 8 dp gap and the
 * option text. The radio marks the option equal to selectedValue. Each item's click handler is an
 * ActionWithReset built from a lambda that forwards to onSelect, the option, the shared expanded
 * state and 1. orEmpty turns a null argument into an empty string before onSelect gets it.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.ui.screens.ads.ActionWithReset

@Composable
fun ColumnScope.FilterMenuContentRender(
    options: List<String>,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>,
    selectedValue: String
) {
    options.forEach { option ->
        DropdownMenuItem(
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // onClick is null, so the radio takes no input of its own and the whole menu
                    // item receives the tap. Matching is by string equality, so duplicate options
                    // would all show selected.
                    RadioButton(
                        selected = (selectedValue == option),
                        onClick = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(option)
                }
            },
            onClick = ActionWithReset({ onSelect(it.orEmpty()) }, option, expanded, 1)
        )
    }
}
