/*
 * Adds itemCount grid cells, each drawn by PropertyGridItem for the same ad and passed its
 * zero-based index.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.grid.LazyGridScope
import net.evtaria.bamanbefrosh.data.model.DataSimilarAds

class PropertiesGridContent (
    private val itemCount: Int,
    private val similarAd: DataSimilarAds,
) : (LazyGridScope) -> Unit {

    override fun invoke(p1: LazyGridScope) {
        p1.items(itemCount) {
            PropertyGridItem(similarAd)(this, it)
        }
    }
}
