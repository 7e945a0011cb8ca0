/*
 * Handles a new search query. A blank query or the same query as last time returns early.
 * Otherwise it records the query, resets paging and list state, closes search, and requests the
 * first page.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.Auctions

/**
 * When a new non-blank query arrives, reset list state and reload the auctions for it.
 */
internal suspend fun searchQueryEffect(
    viewModel: AuctionsViewModel,
    lastQuery: MutableState<String>,
    searchActive: MutableState<Boolean>,
    navController: NavHostController,
    queryText: State<String>
) {
    if (queryText.value.isBlank()) return
    // Recording lastQuery before the reload means that re-running the effect with the same text
    // does not fetch again.
    if (lastQuery.value == queryText.value) return
    lastQuery.value = queryText.value
    viewModel.isBookmarkLoading.value = true
    viewModel.page.value = 1
    viewModel.currentAuction.value = Auctions()
    viewModel.canLoadMore.value = true
    viewModel.isLoading.value = false
    searchActive.value = false
    // Requests 12 items for page 1, using the user's city id, or an empty string when there is no
    // user or city.
    viewModel.loadDataAuctions(
        12,
        1,
        G.user?.city?.id?.toString() ?: "",
        queryText.value,
        navController
    )
}
