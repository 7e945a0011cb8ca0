package net.evtaria.bamanbefrosh.ui.screens.home

/**
 * Calling this always throws a NullPointerException, so it only fits slots that are never invoked.
 */
class AssetPriceContentTypeDefault : (Int) -> Any? {
    // Always throws; no value is derived from the index.
    override fun invoke(index: Int): Nothing =
        throw NullPointerException()
}
