/*
 * Starts loading brands through the view model when the network is available; otherwise it only
 * sets the offline flag to true and leaves clearing it to the caller.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

class BrandsLoadEffect(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) {

    fun run() {
        val sessionManager = SessionManager(this.context)
        if (sessionManager.isNetworkAvailable().not()) {
            this.state.value = true
        } else {
            viewModel.loadDataBrands(navController)
        }
    }
}
