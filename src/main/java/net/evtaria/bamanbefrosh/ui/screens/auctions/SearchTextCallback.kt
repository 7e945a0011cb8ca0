/*
 * Routes text from a search or filter field into the view model, choosing the target state by
 * mode.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import net.evtaria.bamanbefrosh.data.model.Auctions

internal class SearchTextCallback (
    private val viewModel: AuctionsViewModel,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Mode 0 sets the filter text. Any other value clears the current auction before setting
        // the search text.
        when(mode) {
            0 -> {

                viewModel.filterText.value = it

            }

            else -> {

                viewModel.currentAuction.value = Auctions()

                viewModel.searchText.value = it

            }
        }
    }
}
