/*
 * Shows the ad-detail toolbar with a back button. Its title comes from a string resource looked up
 * through the held Context.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

class AppToolbarContent(
    private val context: Context,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke() {
        AppToolbar(
            title = ContextCompat.getString(context, R.string.ad_detail_info),
            showBackButton = true,
            onBackClick = remember(navController) { { NavigationActionLambda(navController, 0).invoke() } },
        )
    }
}
