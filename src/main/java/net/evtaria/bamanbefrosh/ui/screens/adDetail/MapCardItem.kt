package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.SimilarAds

/**
 * Reads adsState.value during invoke, so replacing the ads value recomposes the map with the new
 * coordinates.
 */
internal class MapCardItem(
    private val adsState: MutableState<SimilarAds>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Falls back to fixed default coordinates when the ad has no location.
        MapCardSection(adsState.value.data?.latitude ?: 32.4279, adsState.value.data?.longitude ?: 53.688)
    }
}
