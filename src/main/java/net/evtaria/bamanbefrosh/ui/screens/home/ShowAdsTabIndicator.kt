/*
 * Draws the selection underline beneath the tab whose index is held in the given state, using the
 * theme's primary color.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

@Composable
fun ShowAdsTabIndicator(tabPositions: List<TabPosition>, selectedTabState: MutableIntState) {
    TabRowDefaults.SecondaryIndicator(
        Modifier.tabIndicatorOffset(tabPositions[selectedTabState.intValue]),
        color = MaterialTheme.colorScheme.primary
    )
}
