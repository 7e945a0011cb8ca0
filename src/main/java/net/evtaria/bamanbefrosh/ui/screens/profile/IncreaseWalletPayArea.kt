/*
 * Wraps the pay section of the wallet top-up screen. It draws nothing itself and passes the
 * amount, view model, navigation controller and both flags unchanged to PayButton.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

@Composable
fun IncreaseWalletPayArea(
    enterAmount: MutableState<String>,
    profileViewModel: ProfileViewModel,
    navController: NavHostController,
    loading:MutableState<Boolean>,
    visibleTimeOut:MutableState<Boolean>
) {

    PayButton(enterAmount, profileViewModel, navController, loading, visibleTimeOut)

}
