/*
 * Applies the latest bookmark Resource to the auction list. On success it sets the bookmarked flag
 * only on the auction whose slug matches queryParam. On error it shows the message as a short
 * toast, and loading is ignored.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Mirrors bookmarking Resource updates into the list + toast on error.
 *
 * Only the auction whose slug matches [AuctionsViewModel.queryParam] is replaced.
 */
internal suspend fun bookmarkEffect(
    viewModel: AuctionsViewModel,
    bookmarkState: State<Resource<*>>,
    context: Context
) {
    val resource = bookmarkState.value
    when (resource.status) {
        Status.SUCCESS -> {
            val result = resource.data as Bookmarked?
            if (result != null) {
                // The cast requires queryParam to hold the slug as a String.
                val slug = viewModel.queryParam.value as String
                // A null bookmarked field counts as false.
                val bookmarkedValue = result.bookmarked == true

                val tempList = viewModel.currentAuction.value.data.map {
                    if (it.slug == slug) {
                        it.copy(bookmarked = bookmarkedValue)
                    } else {
                        it
                    }
                }
                // Replaces the whole value with a copy holding the rebuilt list, so the state
                // holder gets a new value instead of an in-place change.
                viewModel.currentAuction.value =
                    viewModel.currentAuction.value.copy(data = ArrayList(tempList))
            }
        }

        Status.LOADING -> {}
        Status.ERROR -> {
            resource.message?.let { SessionManager(context).showShortToast(it) }
        }
    }
}
