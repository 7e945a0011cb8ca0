/*
 * Reacts to a recharge request result. On success it clears loading and opens the returned
 * redirect URL. On error it clears loading and either shows the timeout view or toasts the
 * message.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.Recharge
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun handleRechargeResult(
    context: Context,
    resource: State<Resource<Recharge>>,
    visibleTimeOut: MutableState<Boolean>,
    loading: MutableState<Boolean>,
) {
    when (resource.value.status) {
        Status.SUCCESS -> {
            loading.value = false
            val data = resource.value.data
            data?.let {
                val sessionManager = SessionManager(G.appContext)
                it.redirectUrl?.let { url -> sessionManager.openLink(url) }
            }
        }

        Status.ERROR -> {
            loading.value = false
            val error = resource.value.message ?: ""
            // The match is a case-sensitive substring check: "request failed" sets visibleTimeOut,
            // while "TIMEOUT" falls through to the toast.
            if (error.contains("timeout") || error.contains("failed")) visibleTimeOut.value = true
            else SessionManager(context).showShortToast(error)
        }

        // Loading leaves the flag untouched.
        Status.LOADING -> {
        }
    }

}
