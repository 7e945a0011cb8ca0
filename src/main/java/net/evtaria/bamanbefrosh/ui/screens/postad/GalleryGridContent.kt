/*
 * Shows the ad's picked images as a three-column lazy grid whose items are supplied by
 * galleryGridItems(viewModel).
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GalleryGridContent(
    private val viewModel: CreateAdViewModel
) {
    @Composable
    fun Content() {
        // The height is clamped between 100 and 500 dp, so past that the grid scrolls inside its
        // own bounds. Items have 8 dp gaps both across and down.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp, max = 500.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = galleryGridItems(viewModel)
        )
    }
}
