/*
 * Key function that returns null for every item passed in.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

object AssetPriceKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
