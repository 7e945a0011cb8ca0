/*
 * Adapts an asset price list to an index-based lazy item slot. invoke finds the entry and passes
 * it on to AssetPriceItem.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import net.evtaria.bamanbefrosh.data.model.DataAssetPrice

class AssetPriceLazyItem(
    private val items: List<DataAssetPrice>,
    private val onClick: (DataAssetPrice) -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val price = items[index]
        AssetPriceItem(price, onClick, navController)
    }
}
