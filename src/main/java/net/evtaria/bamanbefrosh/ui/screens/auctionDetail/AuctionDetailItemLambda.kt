package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

//region result not found
val AuctionDetailItemLambda: @Composable LazyItemScope.() -> Unit = {
    NotFoundedData()
}
//endregion
