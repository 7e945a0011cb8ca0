/*
 * Turns the current status of a typed SimilarAds resource into screen state. Success stores the
 * whole ad and sets the bookmark flag from it. An error raises the retry flag or shows a toast,
 * and loading does nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class SimilarAdsEffect(
    private val showError: MutableState<Boolean>,
    private val context: Context,
    private val resource: State<Resource<SimilarAds>>,
    private val similarAds: MutableState<SimilarAds>,
    private val isBookmarked: MutableState<Boolean>
) {

    suspend operator fun invoke(
    ) {
        when (resource.value.status) {
            Status.SUCCESS -> {
                (resource.value.data as? SimilarAds)?.let {
                    // Both writes come from the same result, so the flag always matches the stored
                    // ad. A null data field still replaces similarAds and sets the flag to false.
                    similarAds.value = it
                    isBookmarked.value=it.data?.bookmarked==true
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
