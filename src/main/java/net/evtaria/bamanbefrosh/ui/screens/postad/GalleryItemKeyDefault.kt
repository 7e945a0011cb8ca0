/*
 * Default grid item key: null for every item, so no explicit key.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

internal object GalleryItemKeyDefault : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
