/*
 * Checks network availability through SessionManager; when offline it sets the given Boolean state
 * to true, and otherwise it asks the view model to load asset prices with the navigation
 * controller.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

suspend fun loadAssetPricesIfLoggedIn(context: Context, mutableState: MutableState<Boolean>, viewModel: HomeViewModel, navController: NavHostController) {
    val icon = SessionManager(context).isNetworkAvailable()
    if (icon.not()) {
        mutableState.value = true
    } else {
        viewModel.loadDataAssetPrice(navController)
    }
}
