/*
 * Applies a bookmark toggle result to the ad list held in the view model, or reports its failure.
 * On success it rewrites only the ad whose slug equals selectedAdId and stores a new copy of the
 * list. On error the message decides between the shared error flag and a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun bookmarkResultHandler(
    showErrorState: MutableState<Boolean>,
    context: Context,
    bookmarkState: State<Resource<Bookmarked>>,
    viewModel: AdsViewModel
) {
    val result = bookmarkState.value
    // Statuses other than success and error, such as loading, are ignored.
    when (result.status) {
        Status.SUCCESS -> {
            val resp = result.data
            resp?.let { bookmarkedResponse ->
                val adId = viewModel.selectedAdId.value
                // A null bookmarked field counts as not bookmarked.
                val isBookmarked = bookmarkedResponse.bookmarked ?: false
                val currentAds = viewModel.selectedAd.value

                // Create updated ad list with new bookmark status
                val updatedList = currentAds.data.map { ad ->
                    if (ad.slug == adId) {
                        ad.copy(bookmarked = isBookmarked)
                    } else {
                        ad
                    }
                }
                // Assigning a new Ads object replaces the state value, so Compose readers of
                // selectedAd recompose.
                viewModel.selectedAd.value = currentAds.copy(data = updatedList)
            }
        }

        Status.ERROR -> {
            val error = result.message ?: ""
            // Only messages containing "timeout" or "failed" raise the error state; any other
            // message is shown as a toast.
            if (error.contains("timeout") || error.contains("failed")) {
                showErrorState.value = true
            } else {
                SessionManager(context).showShortToast(error)
            }
        }

        else -> {}
    }
}
