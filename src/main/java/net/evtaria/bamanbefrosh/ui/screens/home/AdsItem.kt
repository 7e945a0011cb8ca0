/*
 * Draws one listing card as a Compose row, with a weighted text column on the start side and a
 * fixed 100dp image on the end side. The caller supplies all data and both click callbacks, and
 * the composable keeps no state of its own. A tap on the card runs onMainClick, while a tap on the
 * bookmark icon runs onBookmarkClick. The image is loaded by Coil from the image string, except in
 * preview inspection, where a bundled placeholder is drawn.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

@Composable
fun AdsItem(
    title: String,
    rating: Double?,
    location: String,
    date: String,
    image: String,
    backgroundColor: Color,
    bookmarked: Boolean?,
    onBookmarkClick: () -> Unit,
    onMainClick: () -> Unit
) {
    // The context is used only to read R.string.rahayegan when rating is absent.
    val context = LocalContext.current
    // The background is applied after the padding, so the rounded 8dp fill sits 8dp in from the
    // card's edge. Clickable comes last, so the tap area is that inset, filled area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onMainClick),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives this column all the width left after the 100dp image, and its 100dp
        // height matches the image size.
        Column(
            modifier = Modifier
                .height(100.dp)
                .weight(1f)
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // A null bookmarked value is treated like false and shows ic_bookmark_add1. The
                // icon's own clickable sends taps on it to onBookmarkClick rather than
                // onMainClick.
                Icon(
                    painter = if (bookmarked == true)
                        painterResource(id = R.drawable.ic_bookmark_add2)
                    else painterResource(
                        id = R.drawable.ic_bookmark_add1
                    ),
                    contentDescription = "Bookmark Icon",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable(onClick = onBookmarkClick),
                    tint = MaterialTheme.colorScheme.primary
                )


                // Setting both minLines and maxLines to 2 keeps the title exactly two lines tall,
                // so cards line up whether the title is short or long. Longer text ends with an
                // ellipsis.
                Text(
                    text = title,
                    maxLines = 2,
                    textAlign = TextAlign.End,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The currency name and the formatted number appear together only when rating is
                // non-null and non-zero. For null or 0.0, this text is empty and the next one
                // shows R.string.rahayegan instead.
                Text(
                    text = if (rating != null && rating != 0.0) Utility.getCurrencyName() else "",
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(end = 2.dp)
                )
                Text(
                    text = if (rating != null && rating != 0.0) Utility.formatNumber(rating) else context.getString(
                        R.string.rahayegan
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = date,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSecondary,
                    modifier = Modifier
                )
                // This weighted spacer pushes the location group to the far end of the row,
                // opposite the date.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Locations longer than 15 characters are cut to their first 15, with "..."
                    // placed before them. A 20-character location shows as "..." followed by its
                    // characters 1 to 15, while one of exactly 15 characters is shown whole.
                    val displayText =
                        if (location.length > 15) "...${location.take(15)}" else location

                    Text(
                        text = displayText,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSecondary
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_location),
                        contentDescription = "Location Icon",
                        modifier = Modifier.padding(start = 2.dp),
                        tint = MaterialTheme.colorScheme.onSecondary
                    )

                }
            }
        }

        // Padding is applied before the clip, so the rounded 6dp corners fall on the inner image
        // area. Of the 100dp square, an area 88dp wide by 84dp tall is drawn, cropped to fill it.
        Image(
            painter = if (LocalInspectionMode.current) painterResource(id = R.drawable.placeholder) else rememberAsyncImagePainter(
                model = image
            ),
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .padding(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,

            )
    }
}
