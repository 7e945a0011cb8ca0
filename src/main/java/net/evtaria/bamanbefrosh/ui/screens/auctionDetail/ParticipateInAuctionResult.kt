/*
 * Handles one participation result: success or error clears the holder flag. A successful offer
 * payload shows its message as a toast and then calls onSuccess. Connection-style errors set the
 * retry flag, other errors are toasted, and loading changes nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.OffersAuction
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

internal fun handleParticipateResult(
    holderState: MutableState<Boolean>,
    showErrorState: MutableState<Boolean>,
    context: Context,
    resourceState: State<Resource<Any?>>,
    onSuccess: () -> Unit
) {
    when (resourceState.value.status) {
        Status.SUCCESS -> {
            holderState.value = false
            // A null payload still clears the holder flag but skips both the toast and onSuccess.
            resourceState.value.data.let { data ->
                val dataData = data as OffersAuction?
                dataData?.let {
                    SessionManager(G.getAppContext()).showShortToast(it.message.toString())
                    onSuccess()
                }
            }

        }

        Status.ERROR -> {
            holderState.value = false
            val msg = resourceState.value.message ?: ""
            // Connection problems show the retry state instead of a toast
            if (msg.contains("timeout") || msg.contains("failed")) showErrorState.value = true
            else {
                SessionManager(context).showShortToast(msg)
            }
        }

        Status.LOADING -> Unit
    }
}
