/*
 * Shows the album of the ad in shared state in an ImageSlider, as a lazy-list item. Because it
 * reads similarAds.value, a new ad redraws the slider. Null data gives null images.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.ui.screens.sliders.ImageSlider

class SimilarAdsImageSliderItem(
    private val similarAds: MutableState<SimilarAds>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ImageSlider(
            null,
            images = similarAds.value.data?.album
        )
    }
}
