/*
 * Adds one lazy-list item that shows the auction's album in an image slider, passing a null album
 * when the auction data is missing.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.ui.screens.sliders.ImageSlider

internal fun LazyListScope.AuctionDetailImageItem(detailAuctions: MutableState<DetailAuctions>) {
    item {
        ImageSlider(null, detailAuctions.value.data?.album)
    }
}
