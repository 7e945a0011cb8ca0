/*
 * Copies the current asset-prices result into screen state. Data from a success replaces the held
 * prices, while an error either raises the error flag or shows a toast. Each call reads the
 * resource once, so it must run again whenever that resource changes. Loading and other statuses
 * change nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class AssetPricesEffect(
    private val context: Context,
    private val showError: MutableState<Boolean>,
    private val assetPricesState: MutableState<AssetPrices?>,
    private val resourceState: State<Resource<AssetPrices>>
) {
    fun run() {
        when (resourceState.value.status) {
            Status.SUCCESS -> {
                val data = resourceState.value.data
                // A success with null data keeps the previously shown prices.
                if (data != null) assetPricesState.value = data

            }

            Status.ERROR -> {
                // A null message becomes empty, matches neither word and so ends in an empty
                // toast; the match is case-sensitive, so "Timeout" would also toast.
                val msg = resourceState.value.message ?: ""
                // Connection problems raise the error flag instead of a toast
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showError.value = true
                } else {
                    SessionManager(context).showShortToast(msg)
                }

            }

            else -> {}
        }
    }
}
