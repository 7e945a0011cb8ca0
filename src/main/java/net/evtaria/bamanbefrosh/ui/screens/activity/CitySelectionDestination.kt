/*
 * Shows the city selection screen as a navigation destination, forwarding both the nav controller
 * and the back-stack entry, unlike ProvinceSelectionDestination, which passes only the controller.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.provinces.CitySelectionScreen

class CitySelectionDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CitySelectionScreen(navController, backStackEntry)
    }
}
