/*
 * Shows the auction detail screen as a navigation destination, passing the nav controller given at
 * construction and the current back-stack entry straight through.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionDetailScreen

class AuctionDetailDestination(
    private val navController: NavHostController

) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AuctionDetailScreen(navController, backStackEntry)

    }
}
