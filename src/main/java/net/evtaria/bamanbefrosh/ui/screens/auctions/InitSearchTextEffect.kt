package net.evtaria.bamanbefrosh.ui.screens.auctions

/**
 * Sets the default search and filter text when no search text is set yet.
 */
internal suspend fun initSearchTextEffect(viewModel: AuctionsViewModel) {
    // Only the exact empty string gets the defaults; whitespace or any other text is kept.
    if (viewModel.searchText.value == "") {
        viewModel.searchText.value = "خودرو"
        viewModel.filterText.value = "خودرو"
    }
}
