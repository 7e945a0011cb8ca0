/*
 * Writes a string into the view model by id. Id 0 sets the sort order. Any other id resets the
 * filter and the selected ad to defaults and then stores the input as the search query.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

class AdsViewModelCallback(val viewModel: AdsViewModel, val classId: Int) : (String) -> Unit {
    public override fun invoke(input: String) {
        when (classId) {
            0 -> { val sortTitle = input; viewModel.sortOrder.value = sortTitle }
            else -> { val address1 = input; val filter = AdsFilterParams(); viewModel.applyFilter(filter); viewModel.selectedAd.value = Ads(); viewModel.searchQuery.value = address1 }
        }
    }
}
