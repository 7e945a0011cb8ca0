/*
 * Applies the auction-detail request result to screen state: success stores the whole response and
 * takes the bookmark flag from it, loading is ignored, and errors are split between an error flag
 * and a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

internal fun handleDetailResult(
    errorShown: MutableState<Boolean>,
    context: Context,
    detailResult: State<Resource<DetailAuctions?>>,
    detailAuctions: MutableState<DetailAuctions>,
    isBookmark: MutableState<Boolean>
) {
    when (detailResult.value.status) {
        Status.SUCCESS -> {
            // A success with null data keeps the previous detail and flag; a response whose inner
            // data is null still replaces the stored detail and sets the flag to false.
            detailResult.value.data?.let { data ->
                detailAuctions.value = data
                isBookmark.value = data.data?.bookmarked == true
            }
        }
        Status.LOADING -> {
            // Nothing to do while loading
        }
        Status.ERROR -> {
            val message = detailResult.value.message ?: ""
            // "timeout" or "failed" anywhere in the message, matched case-sensitively, raises the
            // error flag; any other message, including a missing one, goes to a toast.
            if (message.contains("timeout") || message.contains("failed")) {
                errorShown.value = true
            } else {
                SessionManager(context).showShortToast(message)
            }
        }
    }
}
