/*
 * Draws a fixed panel asking which category to post in. It has a header row with a close icon and
 * a right-aligned title, then two white rounded rows, each a chevron beside a right-aligned label.
 * The labels come from string resources read through the passed Context, not from category data.
 * As a ColumnScope extension, it is called from inside a column's content, such as a bottom
 * sheet's.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

@Composable
fun ColumnScope.WhichCategoriesContent(context: Context) {
    // The content gets its own bamanbefroshTheme call with false, so the colour scheme and
    // typography read below come from that theme, not from the caller's.
    bamanbefroshTheme(false) {
        // Height is fixed rather than fitted to the content, and padding comes after height, so
        // the rows get 600 - 2 × 16 = 568dp inside it; Top arrangement leaves any spare space
        // below the last row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(600.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon comes first, and the weighted title takes all remaining width, so End
            // alignment pushes its text to the opposite edge; in a right-to-left layout both sides
            // mirror.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Ic Close",
                    modifier = Modifier.clickable(
                        onClick = { }
                    ),
                    tint = MaterialTheme.colorScheme.onBackground
                )
                // The bottom padding belongs to the title alone, but it also makes the header row
                // taller, which leaves a 24dp gap above the first option.
                Text(
                    text = ContextCompat.getString(context, R.string.Which_category_post),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 24.dp),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Modifier order matters: padding comes before background and clickable, so the 8dp
            // gap below this row stays unpainted and does not respond to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        onClick = { }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike Icon, Image applies no tint, so the chevron keeps the drawable's own
                // colours.
                Image(
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = "Chevron",
                    modifier = Modifier.padding(8.dp)
                )
                // weight(1f) gives the label the width left after the chevron, so the End-aligned
                // text sits against the far edge.
                Text(
                    text = ContextCompat.getString(context, R.string.Essential_business),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Laid out like the row above but without the bottom gap, since it is the last entry.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        onClick = { }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = "Chevron",
                    modifier = Modifier.padding(8.dp)
                )
                Text(
                    text = ContextCompat.getString(context, R.string.Quran),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
