/*
 * Shows the ad detail screen as a navigation destination, passing through the nav controller given
 * at construction and the current back-stack entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailsScreen

class AdDetailDestination(
    private val navController: NavHostController


) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AdDetailsScreen(navController, backStackEntry)

    }
}
