/*
 * Shows the auctions screen as a navigation destination; it passes only the nav controller held
 * since construction and does not read the back-stack entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsScreen

class AuctionsDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AuctionsScreen(navController)
    }
}
