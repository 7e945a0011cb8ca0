/*
 * Ignores its argument and returns null for every element.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

object ItemsNullKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
