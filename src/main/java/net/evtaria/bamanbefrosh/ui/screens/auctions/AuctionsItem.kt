/*
 * Draws one auction card in Compose. The top holds a bookmark toggle with a two-line title, then
 * two currency-labelled price rows, with a square thumbnail beside them. Below sit a divider, a
 * countdown and a full-width action bar. All data comes in through parameters, and taps go out
 * only through the two callbacks, so the caller must store the bookmark state and pass it back as
 * isBookmarked. The action bar's label comes from comparing the parsed expiry with the system
 * clock, which is read while the card composes.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.widget.CountdownTimerTo

/**
 * value2 is shown as the start price and value1 as the highest bid, and either one formats as 0.0
 * when null. isBookmarked counts as bookmarked only when it is exactly true. image is passed
 * unchanged to Coil's painter.
 */
@Composable
fun AuctionsItem(
    title: String,
    value1: Double?,
    value2: Double?,
    expireTime: String?,
    date: String,
    image: String,
    color: Color,
    isBookmarked: Boolean?,
    onBookmarkClick: () -> Unit,
    onMainClick: () -> Unit
) {
    // Used for the string lookups in the price labels and the action bar text.
    val context = LocalContext.current

// Collect typography values from Compose
    val titleTextStyle = MaterialTheme.typography.labelMedium
    val subTextStyle = MaterialTheme.typography.bodyMedium
    val secondaryTextStyle = MaterialTheme.typography.bodySmall


    // Collect theme colors from Compose
    val primary = MaterialTheme.colorScheme.primary
    val onSurface = MaterialTheme.colorScheme.onSurface
    val onBackground = MaterialTheme.colorScheme.onBackground
    // Padding comes before background, so each card keeps an 8dp uncoloured margin around its
    // rounded coloured surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp).background(color, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column the width the 110dp image leaves over, and the fixed
            // 110dp height matches the image so both sides line up.
            Column(
                modifier = Modifier
                    .height(110.dp)
                    .weight(1f)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A false or null flag both show the outlined icon. Only the icon itself is
                    // clickable, so a bookmark tap never reaches onMainClick, which sits on the
                    // bottom bar.
                    Icon(
                        painter = painterResource(
                            if (isBookmarked == true) R.drawable.ic_bookmark_24dp else R.drawable.ic_bookmark_border_24dp
                        ),
                        contentDescription = "Bookmark Icon",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .clickable { onBookmarkClick() },
                        tint = primary
                    )
                    // Setting both minLines and maxLines to 2 keeps the title two lines tall, so
                    // one-line and long titles give cards of equal height.
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = onBackground,
                        maxLines = 2,
                        minLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End,
                        style = titleTextStyle
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The currency name is set in the smaller style just before the amount, with a
                    // 2dp gap between them.
                    Text(
                        text = Utility.getCurrencyName(),
                        color = onSurface,
                        modifier = Modifier.padding(end = 2.dp),
                        textAlign = TextAlign.Start,
                        style = secondaryTextStyle
                    )
                    // A null start price cannot be told apart from a real zero here, since both go
                    // through formatNumber(0.0).
                    Text(
                        text = Utility.formatNumber(value2 ?: 0.0),
                        color = onSurface,
                        style = subTextStyle
                    )
                    // This weighted spacer takes all the free width, pushing the label to the
                    // opposite end of the row from the amount.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = context.getString(R.string.startPrice),
                        color = onSurface,
                        style = subTextStyle
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = Utility.getCurrencyName(),
                        color = onSurface,
                        modifier = Modifier.padding(end = 2.dp),
                        textAlign = TextAlign.Start,
                        style = secondaryTextStyle
                    )
                    // The highest bid falls back to 0.0 in the same way as the start price above.
                    Text(
                        text = Utility.formatNumber(value1 ?: 0.0),
                        color = onSurface,
                        style = subTextStyle
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = context.getString(R.string.highestBid),
                        color = onSurface,
                        style = subTextStyle)
                }
            }
            // In preview or inspection mode a local placeholder is drawn instead of loading
            // through Coil. Because padding comes after size, the visible image is 98dp wide (110
            // − 4 − 8) by 94dp tall (110 − 8 − 8), and the clip rounds that inner area.
            Image(
                painter = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.ic_placeholder)
                } else {
                    rememberAsyncImagePainter(image)
                },
                contentDescription = "",
                modifier = Modifier
                    .size(110.dp)
                    .padding(start = 4.dp, top = 8.dp, bottom = 8.dp, end = 8.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )


        }

        // A 1dp divider. The 8dp padding is applied outside the height, so the box takes 17dp
        // vertically, but only the inner 1dp line is painted.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp).background(Color(0xFFECECEC), RoundedCornerShape(1.dp))
                .height(1.dp)
        )

        // The countdown gets the raw expiry string. The expired check below parses that same
        // string on its own.
        CountdownTimerTo(expireTime)
        // A missing expiry counts as expired.
        val expireMillis = if (expireTime.isNullOrEmpty()) 0L else Utility.parseExpireTimeMillis(expireTime)
        // For example, with expireMillis at 1,000,000 and now at 1,000,500, remaining is −500, so
        // the label reads expired. A null or empty expiry gives 0, which is always in the past.
        val now = System.currentTimeMillis()
        val remaining = expireMillis - now

        // The 48dp height includes the 8dp bottom padding, so the coloured bar is 40dp tall.
        // clickable follows the padding, so only that bar reacts to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp).background(primary, RoundedCornerShape(12.dp))
                .clickable {
                    // Fired whether or not the auction has expired. This composable does no state
                    // check.
                    onMainClick()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ✅ Dynamically set text
            val text = if (remaining <= 0L) {
              // A remaining time of exactly zero also counts as expired.
              ContextCompat.getString(context,R.string.expired)
            }  else {
              ContextCompat.getString(context,R.string.attendToAuction)
            }
            Text(
                text = text,
                color = Color.White,
                style = subTextStyle
            )
            // The same trailing icon appears in both the expired and active states.
            Icon(
                painter = painterResource(R.drawable.ic_unlimited),
                contentDescription = "Unlimited Icon",
                modifier = Modifier.padding(start=4.dp),
                tint = Color.White

            )
        }

    }
}
