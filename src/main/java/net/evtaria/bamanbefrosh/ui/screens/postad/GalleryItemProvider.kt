/*
 * Turns an item-based function into an index-based one via items[index]; an out-of-range index
 * throws.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

internal class GalleryItemProvider(
    private val itemProvider: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemProvider(items[index])
    }
}
