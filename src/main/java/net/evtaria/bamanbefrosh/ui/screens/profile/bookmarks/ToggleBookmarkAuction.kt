/*
 * Toggles the bookmark for itemId through the use case, suspending until its flow completes, each
 * Resource stored in _toggleResource.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import androidx.navigation.NavHostController

suspend fun BookmarkedAllAuctionsViewModel.toggleBookmark(
    itemId: String,
    navController: NavHostController
) {
    bookmarkUseCase.toggleBookmarkAuctions(
        navController, itemId,
    ).collect(ToggleBookmarkCollector(viewModel = this))
}
