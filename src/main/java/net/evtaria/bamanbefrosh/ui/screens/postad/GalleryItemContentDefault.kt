package net.evtaria.bamanbefrosh.ui.screens.postad

/**
 * The default content type of a grid item: null for every item.
 */
internal class GalleryItemContentDefault : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return null
    }
}
