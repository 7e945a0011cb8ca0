/*
 * Provides a text paragraph and the amount placeholder for the wallet top-up screen; each reads
 * its string resource through the given context.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R

/** A paragraph of the top-up screen's text. */
@Composable
fun BambooGrammar(context: Context, textId: Int) {
    // TextAlign.End follows the layout direction, so the text sits at the trailing edge: on the
    // right in left-to-right layouts and on the left in right-to-left layouts.
    Text(
        text = ContextCompat.getString(context, textId),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun EnterAmountPlaceholder(context: Context) {
    Text(ContextCompat.getString(context, R.string.amount))
}
