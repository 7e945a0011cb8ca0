/*
 * Maps a list index to the result of applying block to the element at that index.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

class ItemsBlockMapper(val block: Function1<Any?, Any?>, val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return block.invoke(items[it])
    }
}
