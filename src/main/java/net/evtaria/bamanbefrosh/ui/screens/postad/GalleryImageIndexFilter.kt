package net.evtaria.bamanbefrosh.ui.screens.postad

/**
 * Matches images whose id equals index, for use as a filter predicate.
 */
class GalleryImageIndexFilter(val index: Int) : (CreateAdViewModel.GalleryImage) -> Boolean {

    override operator fun invoke(galleryImage: CreateAdViewModel.GalleryImage) :
        Boolean {
        return galleryImage.id == index
    }
}
