/*
 * Returns itemContent applied to items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

internal class ItemContentMapper(val items: ArrayList<Any?>, val itemContent: (Any?) -> Any?) {
        fun map(index: Int): Any? {
            return itemContent(items[index])
        }
    }
