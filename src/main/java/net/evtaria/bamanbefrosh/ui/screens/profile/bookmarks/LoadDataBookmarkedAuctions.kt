/*
 * Runs the repository's bookmarked-auctions request, suspending until its flow completes while
 * each Resource lands in the view model.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import androidx.navigation.NavHostController

suspend fun BookmarkedAllAuctionsViewModel.loadDataBookmarkedAuctions(
    navController: NavHostController,
) {
    repository.makeApiCallBookmarkedAllAuctions(
        navController,
    ).collect(LoadBookmarkedAuctionsCollector(this))
}
