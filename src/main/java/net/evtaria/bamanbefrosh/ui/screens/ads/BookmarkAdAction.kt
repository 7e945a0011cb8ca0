package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataAds

/**
 * Usable directly as a no-argument click callback.
 */
class BookmarkAdAction(
    private val viewModel: AdsViewModel,
    private val ad: DataAds,
    private val navController: NavHostController

) : () -> Unit {
    override fun invoke() {
        val slug = ad.slug.toString()

        // Sets the slug, cancels the previous job and launches the bookmark toggle
        viewModel.toggleBookmark(slug, navController)

        // filterText is overwritten with this ad's slug after the toggle call.
        viewModel.filterText.value = this.ad.slug.toString()
    }
}
