/*
 * Maps a list index to the result of itemContent applied to the auction at that index.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import net.evtaria.bamanbefrosh.data.model.DataAuctions

class AuctionsItemContents(
	private val itemContent: Function1<DataAuctions, Any?>,
	private val items: List<DataAuctions>,
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = this.items.get(index).let(itemContent::invoke)
}
