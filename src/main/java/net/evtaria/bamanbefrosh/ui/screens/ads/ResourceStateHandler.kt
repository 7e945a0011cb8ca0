/*
 * Merges each ad-list fetch result into the view model's paging state. A success on page 1
 * replaces the list, later pages append to a copy, and an empty page turns off canLoadMore.
 * Loading is cleared on both success and error. Errors past page 1 raise the inline error state
 * and step the page back, and the message picks the error dialog or a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun resourceStateHandler(
    viewModel: AdsViewModel,
    showErrorState: MutableState<Boolean>,
    showErrorDialog: MutableState<Boolean>,
    context: Context,
    adListState: State<Resource<Ads>>,
    pageState: State<Int>,
    currentAds: State<Ads>
) {
    val result = adListState.value
    when (result.status) {
        Status.SUCCESS -> {
            result.data?.let { newAds ->
                val currentPage = pageState.value
                // Example: on page 3 with 20 ads shown, a page of 10 gives 30 ads.
                if (currentPage == 1) {
                    // First page, replace list
                    viewModel.selectedAd.value = newAds
                } else {
                    // Subsequent pages, append to list
                    val updatedList = ArrayList(currentAds.value.data).apply {
                        addAll(newAds.data)
                    }
                    viewModel.selectedAd.value = currentAds.value.copy(data = updatedList)
                }
                // Update canLoadMore based on response
                viewModel.canLoadMore.value = newAds.data.isNotEmpty()
            }
            // This is cleared even when the success carries no data.
            viewModel.loading.value = false
        }

        Status.ERROR -> {
            viewModel.loading.value = false

            if (viewModel.page.value > 1) {
                showErrorState.value = true
                // loadMore bumped the page before the request; a retry asks for it again.
                viewModel.page.value--
            }

            val errorMsg = result.message ?: ""
            // Timeout or failure messages open the dialog; any other message is shown as a toast.
            if (errorMsg.contains("timeout") || errorMsg.contains("failed")) {
                showErrorDialog.value = true
            } else {
                SessionManager(context).showShortToast(errorMsg)
            }
        }

        else -> {}
    }
}
