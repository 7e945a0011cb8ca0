/*
 * Turns the answers of the participation payment calls into UI effects. Each handler switches on
 * the Resource status. SUCCESS clears the loading flag and acts on the data. ERROR goes to
 * showPaymentError. LOADING changes nothing. The wallet path has two steps: walletEffect asks the
 * view model to reload the user, and that answer is handled by userEffect, which stores the user
 * and then runs onSubmit. The same loading and no-internet flags are shared by all three handlers.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.ParticipateGateway
import net.evtaria.bamanbefrosh.data.model.ParticipateWallet
import net.evtaria.bamanbefrosh.data.model.User
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Wallet payment answer: the server's message is toasted and the user is reloaded, whose answer
 * ([userEffect]) opens the offer sheet.
 */
internal fun walletEffect(
    wallet: Resource<Any?>,
    context: Context,
    viewModel: ParticipatePaymentViewModel,
    navController: NavHostController,
    showLoading: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>
) {
    // Each handler's data must be null or of the type it casts to. Any other type throws
    // ClassCastException at the cast.
    when (wallet.status) {
        Status.SUCCESS -> {
            showLoading.value = false
            (wallet.data as ParticipateWallet?)?.message?.let { SessionManager(context).showShortToast(it) }
            // The user reload runs whether or not a message was toasted.
            viewModel.loadDataUser(navController)
        }
        Status.ERROR -> showPaymentError(wallet, context, showLoading, showNoInternetSheet)
        Status.LOADING -> Unit
    }
}

/**
 * Gateway payment answer: the gateway's redirect_url is opened, as in handleRechargeResult.
 */
internal fun gatewayEffect(
    gateway: Resource<Any?>,
    context: Context,
    showLoading: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>
) {
    when (gateway.status) {
        // A null redirect URL opens nothing, but the loading flag is still cleared.
        Status.SUCCESS -> {
            showLoading.value = false
            (gateway.data as ParticipateGateway?)?.redirectUrl?.let { SessionManager(G.appContext).openLink(it) }
        }
        Status.ERROR -> showPaymentError(gateway, context, showLoading, showNoInternetSheet)
        Status.LOADING -> Unit
    }
}

/**
 * Reloaded user after a wallet payment: stored in [G.user], then [onSubmit] opens the offer sheet.
 */
internal fun userEffect(
    user: Resource<Any?>,
    context: Context,
    showLoading: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>,
    onSubmit: () -> Unit
) {
    when (user.status) {
        Status.SUCCESS -> {
            showLoading.value = false
            (user.data as User?)?.let { G.user = it }
            onSubmit()
        }
        Status.ERROR -> showPaymentError(user, context, showLoading, showNoInternetSheet)
        Status.LOADING -> Unit
    }
}

// Connection problems open the no-internet sheet, other errors are toasted.
private fun showPaymentError(
    resource: Resource<Any?>,
    context: Context,
    showLoading: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>
) {
    showLoading.value = false
    // A null message is treated as empty and so never matches the connection checks.
    val message = resource.message ?: ""
    // The match is a case-sensitive substring test. "connection failed" opens the no-internet
    // sheet, while "Failed to connect" has a capital F and is toasted instead.
    if (message.contains("timeout") || message.contains("failed")) showNoInternetSheet.value = true
    else SessionManager(context).showShortToast(message)
}

@Composable
internal fun cancelButtonContent(context: Context) {
    Text(context.getString(R.string.cancel))
}
