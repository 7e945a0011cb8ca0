/*
 * Draws the Items summary for the ad in shared state as a lazy-list item. It redraws whenever
 * similarAds gets a new value, and null data is passed through.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.SimilarAds

class SimilarAdsSummaryItem(
    private val similarAds: MutableState<SimilarAds>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Items(
            ads = similarAds.value.data,
        )
    }
}
