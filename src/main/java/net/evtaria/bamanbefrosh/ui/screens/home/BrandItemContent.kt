/*
 * Draws a tappable car brand tile in Compose: an icon chosen from the brand name, a small gap,
 * then the name, stacked and centred in a box that fills its space. The tile only writes true into
 * the shared selected state. Reading that state and acting on it happen wherever it was created.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * selected is shared with whoever created this card; a tap sets it to true.
 */
class BrandItemContent(private val selected: MutableState<Boolean>, private val brandName: String) {

    /**
     * selected is written only inside the click lambda and never read while composing. A change to
     * it therefore does not by itself recompose this tile.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Tapping anywhere on the card sets selected; the creator resets it.
        Box(
            modifier = Modifier
                .fillMaxSize().clickable { selected.value = true },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The size is fixed at 32dp, so every tile keeps the same icon area whatever
                // drawable Utility returns for the brand.
                Image(
                    painter = painterResource(id = Utility.getCarBrandIconResId(brandName)),
                    contentDescription = "car_brand_icon",
                    modifier = Modifier.size(32.dp)
                )

                Spacer(modifier = Modifier.height(4.dp))

                // brandName is already a String, so toString returns it unchanged.
                Text(
                    text = brandName.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
