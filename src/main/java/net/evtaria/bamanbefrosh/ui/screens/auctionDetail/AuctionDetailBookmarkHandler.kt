/*
 * Turns the latest bookmark request result into screen state: success sets the bookmark flag,
 * loading is ignored, and an error either raises the error flag or shows a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

internal fun handleBookmarkResult(
    errorShown: MutableState<Boolean>,
    context: Context,
    bookmarkResult: State<Resource<Bookmarked?>>,
    isBookmark: MutableState<Boolean>
) {
    when (bookmarkResult.value.status) {
        Status.SUCCESS -> {
            // A success without data keeps the flag as it was; a null bookmarked value counts as
            // false.
            bookmarkResult.value.data?.let { data ->
                isBookmark.value = data.bookmarked == true
            }
        }
        Status.LOADING -> {
            // Nothing to do while loading
        }
        Status.ERROR -> {
            val message = bookmarkResult.value.message ?: ""
            // Case-sensitive substring test: "connection timeout" raises the error flag, while
            // "Not found" or a null message is shown as a toast.
            if (message.contains("timeout") || message.contains("failed")) {
                errorShown.value = true
            } else {
                SessionManager(context).showShortToast(message)
            }
        }
    }
}
