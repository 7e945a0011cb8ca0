package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import net.evtaria.bamanbefrosh.utlis.SessionManager

// Starts the payment by wallet or by gateway
class ParticipatePaymentAction(
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val dialogState: MutableState<Boolean>,
    private val paymentMethod: String,
    private val viewModel: ParticipatePaymentViewModel,
    private val auctionSlug: String,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Loading is set before the network check and cleared again when the dialog opens
        // instead.
        loadingState.value = true
        if (!SessionManager(context).isNetworkAvailable()) {
            loadingState.value = false
            dialogState.value = true
        } else {
            // Any value other than exactly "wallet" goes to the gateway.
            if (paymentMethod == "wallet") {
                viewModel.loadDataWallet(auctionSlug, navController)
            } else {
                viewModel.loadDataGateway(auctionSlug, navController)
            }
        }
    }
}
