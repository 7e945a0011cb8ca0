/*
 * Shows the car price screen as a navigation destination, forwarding the nav controller from the
 * constructor and the current back-stack entry unchanged.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceScreen

class CarPriceDestination(
    private val navController: NavHostController

) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        CarPriceScreen(navController, backStackEntry)

    }
}
