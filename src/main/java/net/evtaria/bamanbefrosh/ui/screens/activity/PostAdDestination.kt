/*
 * Shows PostAdScreen as a navigation destination, passing only the nav controller kept from
 * construction; nothing is read from the back-stack entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreen

class PostAdDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        PostAdScreen(navController)

    }
}
