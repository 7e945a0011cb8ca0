/*
 * Turns the current status of a held Resource into screen state. Success sets the bookmark flag,
 * an error raises the retry flag or shows a toast, and loading does nothing. Each call reads
 * resource.value only once, at call time.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class BookmarkedEffect(
    private val showError: MutableState<Boolean>,
    private val context: Context,
    private val resource: State<Resource<*>>,
    private val bookmarked: MutableState<Boolean>
) {

    suspend operator fun invoke(
    ) {
        when (resource.value.status) {
            Status.SUCCESS -> {
                (resource.value.data as? Bookmarked)?.let {
                    // Data that is null or not a Bookmarked leaves the flag unchanged. A null
                    // bookmarked field counts as false.
                    bookmarked.value = it.bookmarked == true
                }
            }

            Status.ERROR -> {
                (resource.value.message ?: "")
                    .let { message ->
                        if (message.contains("timeout")|| message.contains("failed")
                        ) {
                            showError.value = true// set network state to retry screen
                        } else {
                            SessionManager(context).showShortToast(message)  // display network error as a toast
                        }
                    }
            }

            Status.LOADING -> {

            }

        }
    }

}
