/*
 * Draws one asset price card in Compose from the DataAssetPrice given at construction. Each call
 * of invoke stacks three parts inside a box that fills its space: the title, a row with the
 * currency name from Utility and the formatted price, and the change value. All three parts are
 * centred except the price row.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.evtaria.bamanbefrosh.data.model.DataAssetPrice
import net.evtaria.bamanbefrosh.utlis.Utility

class AssetPriceItemContent(private val price: DataAssetPrice) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // If title is null, toString turns it into the literal text "null" rather than
                // failing.
                Text(
                    text = price.title.toString(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
                // The row fills the card width and starts at the left, so the currency label and
                // the price sit together at the start instead of being centred like the texts
                // above and below.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = Utility.getCurrencyName(),
                        modifier = Modifier.padding(end = 2.dp),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Start
                    )
                    // A missing price falls back to 0.0 before formatting. For example, a null
                    // price shows whatever formatNumber(0.0) returns, not an empty field.
                    Text(
                        text = (Utility.formatNumber(price.price ?: 0.0)),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // change is shown through toString with no formatting, so a null value also reads
                // as "null".
                Text(
                    text = price.change.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
