/*
 * Draws a full-width row that serves as a search prompt. The localized search label comes first
 * and the search icon follows. Both are pushed to the row's end and centered vertically. The row
 * holds no state and handles no clicks, so any action belongs to the caller.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R

@Composable
fun SearchIconContent(context: Context) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // The label is read from the given context, so it follows that context's resources and
        // locale.
        Text(
            text = ContextCompat.getString(context, R.string.search),
            modifier = Modifier.padding(end = 8.dp),
            color = MaterialTheme.colorScheme.onSecondary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        // The icon's content description is a fixed string that is not read from resources.
        Icon(
            painter = painterResource(R.drawable.ic_seach),
            contentDescription = "Ic Search"
        )
    }
}
