/*
 * Renders the shared app toolbar titled with the auction-details string resource; its callback
 * pops the navigation back stack, returning to the previous screen.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

@Composable
internal fun AuctionDetailToolbarContent(context: Context, navController: NavHostController) {
    AppToolbar(
        ContextCompat.getString(context, R.string.auction_details),
        true,
        { navController.popBackStack() }
    )
}
