/*
 * Draws a properties grid for the ad in shared state as a lazy-list item. Reading similarAds.value
 * redraws it on change, and null data is passed through.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.SimilarAds

class SimilarAdsPropertiesItem(
    private val similarAds: MutableState<SimilarAds>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PropertiesGrid(
            ads = similarAds.value.data,
        )
    }
}
