/*
 * Draws a row of tabs, one per title, for a Compose tab row. Each tab reads the shared
 * selectedIndex state to decide whether it is selected and how to tint its icon and label.
 * Clicking a tab calls a ResourceTextUpdater built from that tab's index and the shared title,
 * input and selection states. Because selectedIndex is read during composition, changing it
 * recomposes the tabs so the highlight moves.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Renders one tab per entry of [titles], each with its icon from [tabIcons].
 * The selected tab is tinted with the primary color, the others in gray.
 */
class ShowAdsTabs(
    private val titles: List<String>,
    private val titleState: MutableState<String>,
    private val context: Context,
    private val inputState: MutableState<String>,
    private val selectedIndex: MutableIntState,
    private val tabIcons: List<Int>
) {
    @Composable
    operator fun invoke() {
        // The position in titles is the tab's identity: it is compared with selectedIndex and used
        // to index tabIcons, so tabIcons must have at least as many entries as titles or this
        // throws IndexOutOfBoundsException.
        titles.forEachIndexed { index, title ->
            val onTabSelected = remember(index, titleState, context, inputState) {
                ResourceTextUpdater(
                    index,
                    titleState,
                    context,
                    inputState,
                    selectedIndex
                )
            }
            Tab(
                selected = selectedIndex.intValue == index,
                onClick = onTabSelected::invoke,
                content = {
                    Row(
                        modifier = androidx.compose.ui.Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // With selectedIndex 1 and three tabs, only the tab at index 1 gets the
                        // primary tint, while tabs 0 and 2 are gray; the label below follows the
                        // same rule.
                        val tint = if (selectedIndex.intValue == index)
                            ColorFilter.tint(MaterialTheme.colorScheme.primary)
                        else
                            ColorFilter.tint(Color.Gray)
                        Image(
                            painter = painterResource(id = tabIcons[index]),
                            contentDescription = title,
                            modifier = androidx.compose.ui.Modifier.size(24.dp),
                            colorFilter = tint
                        )
                        Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                        val color = if (selectedIndex.intValue == index)
                            MaterialTheme.colorScheme.primary
                        else
                            Color.Gray
                        Text(
                            text = title,
                            color = color
                        )
                    }
                }
            )
        }
    }
}
