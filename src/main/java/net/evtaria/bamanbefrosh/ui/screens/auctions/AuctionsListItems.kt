/*
 * Draws one auction card of the list and the retry footer shown under it. AuctionsItemContent
 * takes the auction at the given index, wraps its bookmark and open callbacks in remembered action
 * objects, and passes display fields with defaults to AuctionsItem. ShowAuctionsLoader shows an
 * error line and a tappable label whose remembered AuctionsActionHandler retries the load with the
 * same city, slug and state flag. toggleBookmark forwards to the view model and must be called
 * from a coroutine.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Auctions

/**
 * Source form of AuctionsItemRenderer: one auction card of the list.
 */
@Composable
internal fun AuctionsItemContent(
    index: Int,
    auctions: Auctions,
    viewModel: AuctionsViewModel,
    navController: NavHostController
) {
    // index must lie within auctions.data; any other value throws IndexOutOfBoundsException.
    val auction = auctions.data[index]
    // Keyed on the auction object, so a reloaded list with new auction objects gets fresh actions,
    // while plain recompositions reuse the old ones.
    val toggleAction = remember(viewModel, auction, navController) {
        ToggleBookmarkAction(viewModel, auction, navController)
    }
    val openAction = remember(navController, auction) { OpenAuctionDetailAction(navController, auction) }
    // A null title or update date becomes an empty string, and an empty album gives an empty image
    // file. A null expiry is passed on as null.
    AuctionsItem(
        auction.title ?: "",
        auction.minPrice,
        auction.maxPrice,
        auction.expireAt?.raw,
        auction.updatedAt?.formatted ?: "",
        auction.album.firstOrNull()?.file.orEmpty(),
        Color.White,
        auction.bookmarked,
        toggleAction,
        openAction
    )
}

/**
 * Source form of AuctionsFooterItem: the retry footer shown after a later page failed.
 */
@Composable
internal fun ShowAuctionsLoader(
    context: Context,
    state: MutableState<Boolean>,
    viewModel: AuctionsViewModel,
    cityId: String,
    slug: String,
    navController: NavHostController
) {
    // The handler is remembered, so the same instance serves every tap until one of the keys
    // changes.
    val retry = remember(state, viewModel, cityId, slug, navController) {
        AuctionsActionHandler(state, viewModel, cityId, slug, navController, 0)
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Text(
                context.getString(R.string.error_loading_auctions),
                color = Color.Red,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // clickable comes before background and padding in the chain, so the tap area covers
            // the whole padded chip and not only the text.
            Text(
                context.getString(R.string.auctions_load_more),
                modifier = Modifier
                    .clickable { retry.invoke() }
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Toggles the bookmark of one auction through the view model; [ToggleBookmarkAction] runs it.
 */
internal suspend fun toggleBookmark(viewModel: AuctionsViewModel, slug: String, navController: NavHostController) {
    // This is a suspend function, so callers must run it inside a coroutine.
    viewModel.toggleBookmark(slug, navController)
}
