/*
 * Renders the auctions top bar: it resolves the title from string resources, passes it to
 * AppToolbar with the second flag set to false, and sends the back action to the "home"
 * destination.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

/**
 * Top bar of the auctions screen: title and back navigation action.
 */
@Composable
internal fun AuctionsToolbar(
    context: Context,
    navController: NavHostController
) {
    val title = ContextCompat.getString(context, R.string.string_auctions)
    AppToolbar(
        title,
        false,
        onBackClick = { navController.navigate("home") }
    )
}
