package net.evtaria.bamanbefrosh.ui.screens.postad

/**
 * Removes every selected image sharing this image's id, not only this entry.
 */
internal class GalleryImageRemover(
    private val viewModel: CreateAdViewModel,
    private val image: CreateAdViewModel.GalleryImage
) : () -> Unit {
    override fun invoke() {
        val index = image.id
        viewModel.selectedImages.removeAll { it.id == index }
    }
}
