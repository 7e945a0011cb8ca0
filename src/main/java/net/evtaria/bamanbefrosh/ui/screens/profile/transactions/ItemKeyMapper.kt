/*
 * Returns the result of passing items[index] to keyMapper's invoke; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import net.evtaria.bamanbefrosh.ui.screens.home.NavigationAction

internal class ItemKeyMapper(val keyMapper: NavigationAction, val items: ArrayList<Any?>) {
        fun map(index: Int): Any? {
            return keyMapper.invoke(items[index])
        }
    }
