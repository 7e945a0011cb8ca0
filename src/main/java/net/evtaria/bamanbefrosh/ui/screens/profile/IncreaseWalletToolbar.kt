/*
 * Shows the top bar of the wallet top-up screen, titled from the textFillWallet string resource,
 * with a back button.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

@Composable
fun IncreaseWalletToolbar(
    context: Context,
    navController: NavHostController
) {
    val textAddAdvertisement = ContextCompat.getString(context, R.string.textFillWallet)

    AppToolbar(
        title = textAddAdvertisement,
        showBackButton = true,
        onBackClick = {
        navController.navigateUp()
    })

}
