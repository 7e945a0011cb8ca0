/*
 * Supplies the white label text for a row button in the phone info section, picking one of two
 * string resources by the price it is given.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import net.evtaria.bamanbefrosh.R

class PhoneInfoSectionButtonContent(
    private val context: Context,
    private val price: Long
) {

    @Composable
    fun RowScope.Content() {
        Text(
            text = if (price > 0) {
                context.getString(R.string.price_notification)
            } else {
                context.getString(R.string.price_subscription)
            },
            style = MaterialTheme.typography.titleMedium,
            color = Color.White
        )
    }
}
