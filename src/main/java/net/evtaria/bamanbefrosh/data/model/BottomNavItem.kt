package net.evtaria.bamanbefrosh.data.model

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the bottom bar: its label, icon and the route it opens. */
data class BottomNavItem(
    val title: Int,
    val icon: ImageVector,
    val route: String
)
