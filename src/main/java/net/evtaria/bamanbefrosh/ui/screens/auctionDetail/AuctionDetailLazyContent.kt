/*
 * Builds the lazy list for an auction detail view as a function object. Invoking it with a
 * LazyListScope adds one placeholder item while the auction data is null, and otherwise six items
 * in fixed order. Every item gets the same auction state, and only the fourth also gets the bid,
 * error, navigation and slug values.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import net.evtaria.bamanbefrosh.data.model.DetailAuctions

// Wrapped LazyListScope.item calls for AuctionDetailScreen
class AuctionDetailLazyContent(
    private val auctionState: MutableState<DetailAuctions>,
    private val bidState: MutableState<Long>,
    private val errorState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val auctionSlug: String
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The null check reads the state while the list is being built, not inside an item, so it
        // picks placeholder or blocks each time this builder runs.
        if (auctionState.value.data == null) {
            listScope.item { AuctionDetailPlaceholder() }
        } else {
            listScope.item { AuctionDetailBlock1(auctionState) }
            listScope.item { AuctionDetailBlock2(auctionState) }
            listScope.item { AuctionDetailBlock3(auctionState) }
            listScope.item {
                AuctionDetailBlock4(
                    auctionState,
                    bidState,
                    errorState,
                    navController,
                    auctionSlug
                )
            }
            listScope.item { AuctionDetailBlock5(auctionState) }
            listScope.item { AuctionDetailBlock6(auctionState) }
        }
    }
}
