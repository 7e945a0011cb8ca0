/*
 * A callable that navigates to the ad detail route, built from the ad's id and slug and ending in
 * the "ads" segment.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataAds

class NavigateToAdDetail(
    private val navController: NavHostController,
    private val ad: DataAds
) : () -> Unit {
    override fun invoke() {
        val route = "ad_detail_screen/${ad.id}/${ad.slug}/ads"
        navController.navigate(route)
    }
}
