/*
 * Shows the screen of all bookmarked ads as a navigation destination, giving it only the nav
 * controller supplied at construction; the back-stack entry is not read.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsScreen

class BookmarkedAllAdsDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        BookmarkedAllAdsScreen(navController)
    }
}
