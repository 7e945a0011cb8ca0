/*
 * Starts the auction-detail load only when the network is available; otherwise it sets the
 * loginRequired flag and loads nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

internal fun checkSessionAndLoad(
    context: Context,
    loginRequired: MutableState<Boolean>,
    auctionDetailViewModel: AuctionsDetailViewModel,
    auctionId: String?,
    navController: NavHostController
) {
    val sessionManager = SessionManager(context)
    if (!sessionManager.isNetworkAvailable()) {
        loginRequired.value = true
    } else {
        // auctionId must be non-null on this path, or the !! throws a NullPointerException.
        auctionDetailViewModel.loadDataDetailAuctions(navController, auctionId!!)
    }
}
