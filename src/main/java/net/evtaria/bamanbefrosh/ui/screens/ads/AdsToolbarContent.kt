/*
 * Shows the ad list toolbar, titled from the adList string resource, with back handled by
 * NavigationActionLambda on the given controller.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.screens.adDetail.NavigationActionLambda

@Composable
fun adsToolbarContent(context: Context, navController: NavHostController) {
    AppToolbar(
        title = ContextCompat.getString(context, R.string.adList),
        false,
        onBackClick = { NavigationActionLambda(navController, 1).invoke() }
    )
}
