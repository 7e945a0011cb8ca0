/*
 * Lays out the scrollable middle of the wallet top-up screen as one column: the InventoryWallet
 * section, then EnterAmount and ChooseDesiredAmount, with fixed gaps between them. Both amount
 * sections get the same valueState, so they share one amount. The scroll position lives in the
 * ScrollState passed in from outside.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class IncreaseWalletBody(
    private val scrollState: ScrollState,
    private val valueState: MutableState<String>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Background comes before padding(innerPadding), so the grey fill covers the whole area
        // including the insets, while only the children are pushed inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(color = Color(0xFFF0F0F0))
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InventoryWallet()

            // A zero-size Spacer with 16 dp of bottom padding still takes 16 dp of height, which
            // makes the gap.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))

            EnterAmount(valueState)

            Spacer(modifier = Modifier.padding(bottom = 16.dp))

            ChooseDesiredAmount(valueState)

            // Adds 80 dp of empty space, so scrolling can run past the last section.
            Spacer(modifier = Modifier.height(80.dp))

        }
    }
}
