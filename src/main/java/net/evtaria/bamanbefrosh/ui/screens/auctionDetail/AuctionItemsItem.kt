/*
 * Adds one lazy-list item that renders the auction's items from the detail data, which may be
 * null.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DetailAuctions

internal fun LazyListScope.AuctionItemsItem(detailAuctions: MutableState<DetailAuctions>) {
    item {
        AuctionItems(detailAuctions.value.data)
    }
}
