/*
 * Lazy-list item that passes the current auction data, possibly null, to PropertiesGrid. Reading
 * detailState.value inside invoke makes the grid recompose whenever the detail state is replaced.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DetailAuctions

class AuctionDetailPropertiesItem(private val detailState: MutableState<DetailAuctions>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        PropertiesGrid(detailState.value.data)
    }
}
