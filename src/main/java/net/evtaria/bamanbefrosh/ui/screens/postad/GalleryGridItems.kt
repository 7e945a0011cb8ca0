package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Grid body for the selected images: one cell per image, keyed by position.
 */
internal fun galleryGridItems(viewModel: CreateAdViewModel): LazyGridScope.() -> Unit = {
    val images = viewModel.selectedImages
    items(
        count = images.size,
        span = { index -> GalleryItemSpanDefault()(this, index) as GridItemSpan },
        contentType = GalleryItemProvider(GalleryItemContentDefault(), images)
    ) { index ->
        with(GalleryImageItem(images, viewModel)) { Item(index) }
    }
}
