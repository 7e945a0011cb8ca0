/*
 * Ignores its argument and returns null for every item, null included.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

internal object NullKeyMapper {
    fun map(item: Any?): Any? {
        return null
    }
}
