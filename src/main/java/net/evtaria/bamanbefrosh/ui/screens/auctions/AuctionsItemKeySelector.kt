/*
 * Maps any item, whatever its value, to null.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

object AuctionsItemKeySelector : Function1<Any?, Any?> {
	override fun invoke(item: Any?): Any? = null
}
