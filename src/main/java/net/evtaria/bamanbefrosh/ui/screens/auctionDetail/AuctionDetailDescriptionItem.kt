/*
 * Shows the auction's description as one lazy-list item. It reads the shared detail state during
 * composition, so it redraws when that state changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.ui.screens.adDetail.DescriptionSection

class AuctionDetailDescriptionItem(private val detailState: MutableState<DetailAuctions>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A missing data object yields a null description.
        DescriptionSection(description = detailState.value.data?.description)
    }
}
