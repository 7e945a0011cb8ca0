/*
 * Draws one gallery thumbnail as a rounded 100 dp tile. The tile shows the image loaded from its
 * url, cropped to fill, with a small red round remove button in the top-left corner. Item extends
 * LazyGridItemScope, so it can only be called from a lazy grid item's content. The button's click
 * handler is a GalleryImageRemover built for this image and the view model.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel.GalleryImage

class GalleryImageItem(
    private val images: MutableList<GalleryImage>,
    private val viewModel: CreateAdViewModel
) {
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        // index must be within the bounds of images, otherwise the list lookup throws
        // IndexOutOfBoundsException.
        val image = images[index]
        Box(
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the picture as decorative for accessibility
            // services.
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            // The remover object is passed straight in as onClick, so it serves as the () -> Unit
            // handler. The button has no content, so only the 20 dp red circle is visible. The
            // "remove_image" tag lets UI tests find it.
            IconButton(
                onClick = GalleryImageRemover(viewModel, image),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(20.dp)
                    .testTag("remove_image")
                    .background(Color.Red, shape = CircleShape)
                    .padding(0.dp)
            ) {}
        }
    }
}
