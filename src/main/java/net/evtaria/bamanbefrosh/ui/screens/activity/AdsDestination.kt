/*
 * Shows the ads screen as a navigation destination without reading anything from the back-stack
 * entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsScreen

class AdsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Passes empty strings in the places where AdsWithArgsDestination passes the categorySlug
        // and title route arguments.
        AdsScreen(navController, "", "")
    }
}
