package net.evtaria.bamanbefrosh.ui.screens.postad

/**
 * Expects a Number index; another type throws ClassCastException.
 */
internal class GalleryItemContentDefault : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        return null
    }
}
