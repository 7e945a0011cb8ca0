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

        // selectedAdId tells bookmarkResultHandler which row to update.
        viewModel.selectedAdId.value = this.ad.slug.toString()
    }
}
