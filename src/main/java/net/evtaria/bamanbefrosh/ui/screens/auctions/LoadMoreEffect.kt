/*
 * Applies each pagination Resource to currentAuction. SUCCESS writes the fetched page into the
 * list, updates canLoadMore and clears isLoading. ERROR clears isLoading, may set the caller's
 * loadMore flag back to true, and shows a toast. The caller supplies the current page and list as
 * State objects, so merges use their values at the time the effect runs.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Merges pagination Resource updates into [AuctionsViewModel.currentAuction].
 *
 * The first page replaces the list, later pages are appended; errors are shown as a toast.
 */
internal suspend fun loadMoreEffect(
    viewModel: AuctionsViewModel,
    loadMore: MutableState<Boolean>,
    resourceState: State<Resource<*>>,
    pageState: State<Int>,
    auctionsState: State<Auctions>,
    context: Context
) {
    val resource = resourceState.value
    when (resource.status) {
        Status.SUCCESS -> {
            val result = resource.data as Auctions?
            if (result != null) {
                // Page 1 replaces the list outright. For example, on page 2 with 12 items already
                // in auctionsState and 12 fetched, the result holds 24 items, with the new ones
                // after the old.
                if (pageState.value == 1) {
                    viewModel.currentAuction.value = result
                } else {
                    val tempList = ArrayList(auctionsState.value.data)
                    tempList.addAll(result.data)
                    viewModel.currentAuction.value = auctionsState.value.copy(data = tempList)
                }
                // An empty page turns pagination off, and any non-empty page leaves it on.
                viewModel.canLoadMore.value = result.data.isNotEmpty()
            }
            // isLoading clears even when the success carries null data.
            viewModel.isLoading.value = false
        }

        Status.LOADING -> {}
        Status.ERROR -> {
            viewModel.isLoading.value = false
            // This reads viewModel.page rather than pageState. A failure on page 1 leaves loadMore
            // untouched.
            if (viewModel.page.value > 1) {
                loadMore.value = true
            }
            resource.message?.let { SessionManager(context).showShortToast(it) }
        }
    }
}
