/*
 * Key function that yields null for any item it receives.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

object BrandKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
