/*
 * Lays out count auction properties in a two-column grid of fixed height whose cells come from
 * PropertiesGridContent.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions

class PropertiesGridLayout(
    private val count: Int,
    private val auction: DataDetailAuctions?
) {

    @Composable
    operator fun invoke() {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .height(80.dp * ((count + 1) / 2)),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = false,
            content = PropertiesGridContent(count, auction),
        )
    }
}
