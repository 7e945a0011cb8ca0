/*
 * Maps a list index to the key that keySelector computes for the auction at that position.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.savedstate.serialization.a_2
import net.evtaria.bamanbefrosh.data.model.DataAuctions

class AuctionsItemKeys(
	private val keySelector: a_2,
	private val items: List<DataAuctions>,
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = keySelector.invoke(items.get(index))
}
