/*
 * Serves as a no-argument callback that toggles an auction's bookmark. It writes the auction's
 * slug into the view model's queryParam, then runs toggleBookmark in viewModelScope and stores
 * that coroutine as the view model's loadJob.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.DataAuctions

internal class ToggleBookmarkAction(
    private val viewModel: AuctionsViewModel,
    private val auction: DataAuctions,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val slug = auction.slug.toString()
        viewModel.queryParam.value = slug
        // Cancelling the previous loadJob first abandons whatever that job was still doing before
        // the toggle starts.
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch {
            toggleBookmark(viewModel, slug, navController)
        }
        viewModel.queryParam.value = auction.slug.toString()
    }
}
