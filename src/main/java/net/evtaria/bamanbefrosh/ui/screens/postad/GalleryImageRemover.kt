package net.evtaria.bamanbefrosh.ui.screens.postad

/**
 * Removes every selected image sharing this image's imageId, not only this entry.
 */
internal class GalleryImageRemover(
    private val viewModel: CreateAdViewModel,
    private val image: CreateAdViewModel.GalleryImage
) : () -> Unit {
    override fun invoke() {
        val index = image.imageId
        viewModel.selectedImages.removeAll { it.imageId == index }
    }
}
