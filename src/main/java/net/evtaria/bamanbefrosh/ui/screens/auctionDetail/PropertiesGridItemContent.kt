/*
 * Renders one grid cell from the auction's property at the given index; auction must be non-null
 * and index inside properties, or it throws.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions
import net.evtaria.bamanbefrosh.ui.screens.adDetail.PropertyItem

class PropertiesGridItemContent(
    private val auction: DataDetailAuctions?
) {

    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        PropertyItem(auction!!.properties[index])
    }
}
