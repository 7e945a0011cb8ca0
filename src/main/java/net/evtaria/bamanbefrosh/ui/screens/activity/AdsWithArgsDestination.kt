/*
 * Shows the ads screen for a route that carries categorySlug and title arguments, reading both
 * from the back-stack entry before rendering.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsScreen

class AdsWithArgsDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Falls back to an empty string when the arguments bundle is null or lacks the key, which
        // is the same value AdsDestination passes.
        val categorySlug = backStackEntry.arguments?.getString("categorySlug") ?: ""
        val title = backStackEntry.arguments?.getString("title") ?: ""
        AdsScreen(navController, categorySlug, title)
    }
}
