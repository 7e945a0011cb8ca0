/*
 * Shows an ad's properties in a two-column grid whose height is fixed from the item count. The
 * cell-building lambda is remembered so it is rebuilt only when the count or the ad changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.data.model.DataSimilarAds

@Composable
fun PropertiesGridComposable(
    itemCount: Int,
    similarAd: DataSimilarAds,
) {
    val content = remember(itemCount, similarAd) {
        PropertiesGridContent(
            itemCount = itemCount,
            similarAd = similarAd,
        )
    }
    // The height is 80dp per row, and the row count rounds up via (itemCount + 1) / 2. For
    // example, 5 items give 3 rows and 240dp, and 0 items give 0dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .height((80).dp * ((itemCount + 1) / 2)),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}
