/*
 * Maps a list index to whatever a_2 returns for the element at that index.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.savedstate.serialization.a_2

class ItemsSerializedMapper(val serializer: a_2, val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return serializer.invoke(items[it])
    }
}
