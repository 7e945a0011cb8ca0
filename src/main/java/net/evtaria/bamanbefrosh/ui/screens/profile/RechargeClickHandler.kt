package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

class RechargeClickHandler(
    private val context: Context,
    private val isRechargeLoading: MutableState<Boolean>,
    private val amountState: MutableState<String>,
    private val showNoInternetSheet: MutableState<Boolean>,
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        // Commas are stripped first, so "1,500,000" becomes 1500000; empty or non-digit text makes
        // the handler return without doing anything.
        val amount = amountState.value.replace(",", "").toLongOrNull() ?: return
        val session = SessionManager(context)
        when {
            !session.isNetworkAvailable() -> {
                showNoInternetSheet.value = true
            }
            else -> {
                // The loading flag is raised only when online, just before the request; offline,
                // only the no-internet sheet is shown.
                isRechargeLoading.value = true
                profileViewModel.loadDataRecharge(amount, navController)
            }
        }
    }
}
