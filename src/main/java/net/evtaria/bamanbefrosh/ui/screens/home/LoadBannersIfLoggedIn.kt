/*
 * Checks network availability through SessionManager; when offline it sets the given Boolean state
 * to true, and otherwise it asks the view model to load banners for a city id.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.utlis.SessionManager

suspend fun loadBannersIfLoggedIn(context: Context, mutableState: MutableState<Boolean>, viewModel: HomeViewModel, navController: NavHostController) {
    val icon = SessionManager(context).isNetworkAvailable()
    if (icon.not()) {
        mutableState.value = true
    } else {
        // A null user or city gives a null cityId, which is passed on unchanged.
        val cityId = G.user?.city?.id
        viewModel.loadDataBanners(cityId, navController)
    }
}
