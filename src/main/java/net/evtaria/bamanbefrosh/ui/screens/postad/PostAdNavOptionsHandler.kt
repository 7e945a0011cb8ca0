/*
 * Builds navigation options for a navigate call. They pop the back stack back to the graph's start
 * destination while keeping that destination, avoid stacking a second copy of the target on top,
 * and restore the target's previously saved state. Both contentType branches set the same three
 * options.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class PostAdNavOptionsHandler(
    private val navController: NavHostController,
    private val contentType: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        when (contentType) {
            0 -> {
                navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = false
                }
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = true
            }
            else -> {
                navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = false
                }
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = true
            }
        }
    }
}
