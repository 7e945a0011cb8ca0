/*
 * Cancels the view model's current loadJob and launches toggleBookmark for this ad's slug in
 * viewModelScope, storing the new job so that a repeated tap cancels the earlier one; the search
 * query is set to the slug both before and after the launch.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.DataAds

// Bookmark related logic
class ToggleBookmarkAction(
    private val viewModel: HomeViewModel, private val ad: DataAds,
    private val navController: NavHostController
) :
    () -> Unit {
    override fun invoke() {
        val adSlug = ad.slug.toString()
        viewModel.searchQuery.value = adSlug
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch {
            viewModel.toggleBookmark(adSlug, navController)
        }
        viewModel.searchQuery.value = ad.slug.toString()
    }

}
