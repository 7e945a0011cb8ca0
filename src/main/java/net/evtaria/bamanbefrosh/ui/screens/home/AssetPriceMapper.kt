/*
 * Maps a list position to whatever mapper returns for the item at that position.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import net.evtaria.bamanbefrosh.data.model.DataAssetPrice

class AssetPriceMapper(
    private val mapper: (DataAssetPrice) -> Any?,
    private val items: List<DataAssetPrice>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
