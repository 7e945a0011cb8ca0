/*
 * Shows the province selection screen as a navigation destination with only the nav controller,
 * whereas CitySelectionDestination also forwards the back-stack entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvinceSelectionScreen

class ProvinceSelectionDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ProvinceSelectionScreen(navController)
    }
}
