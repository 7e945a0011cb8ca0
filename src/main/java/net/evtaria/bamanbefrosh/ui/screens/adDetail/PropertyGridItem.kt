/*
 * Renders one property of an ad as a grid cell, picked by the grid index i.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import net.evtaria.bamanbefrosh.data.model.DataSimilarAds

internal class PropertyGridItem(
    private val ad: DataSimilarAds?
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, i: Int) {
        // ad must be non-null and i within properties, or this throws.
        PropertyItem(ad!!.properties[i])
    }
}
