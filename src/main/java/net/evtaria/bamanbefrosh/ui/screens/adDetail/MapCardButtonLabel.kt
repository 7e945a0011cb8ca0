/*
 * Draws the show-on-map label from string resources as white, small body text, taking a RowScope
 * so it fits a row-scoped button slot.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import net.evtaria.bamanbefrosh.R

internal class MapCardButtonLabel(
    private val context: Context
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The string is looked up through context on every composition.
        Text(
            text = context.getString(R.string.show_on_map),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
