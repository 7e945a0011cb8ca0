/*
 * When invoked with a LazyGridScope, adds itemCount cells to a lazy grid, each drawn by
 * PropertiesGridItem from its index and the shared, possibly null details.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.grid.LazyGridScope

import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions

// Wrapped LazyGridScope.items for PropertiesGrid
class PropertiesGridContent(
    private val itemCount: Int,
    private val details: DataDetailAuctions?
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.items(
            itemCount,
            itemContent = { index -> PropertiesGridItem(index, details) }
        )
    }
}
