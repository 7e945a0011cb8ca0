/*
 * Draws the description of the ad in shared state as a lazy-list item. It reads similarAds.value
 * during composition, so a new value redraws it.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.SimilarAds

class SimilarAdsDescriptionItem(
    private val similarAds: MutableState<SimilarAds>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DescriptionSection(
            description = similarAds.value.data?.description
        )
    }
}
