/*
 * Mirrors the banners request into screen state: a success with data replaces the shown banners,
 * and an error with a message shows it in a short toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class BannersEffect(
    private val resourceState: State<Resource<Banners>>,
    private val bannersState: MutableState<Banners>,
    private val context: Context
) {
    fun run() {
        when (resourceState.value.status) {
            Status.SUCCESS -> {
                val data = resourceState.value.data
                if (data != null) {
                    bannersState.value = data
                }
            }

            // Nothing is cleared on error, so the last banners stay on screen.
            Status.ERROR -> {
                // An error without a message is silent, and no offline flag is set here.
                resourceState.value.message?.let {
                    SessionManager(context).showShortToast(it)
                }
            }

            else -> {}
        }
    }
}
