/*
 * Renders one card in the user's own-ads list: a text column with title, price or type, date and
 * location, beside a 100dp thumbnail that can carry a status badge. A three-dot icon opens a
 * dropdown whose entries are rebuilt on each recomposition from the `ads` and `active` arguments.
 * The only state is the menu's open flag, set by the icon click and cleared by dismissal or by any
 * menu choice. A choice is reported upward through `onMenuItemSelected`, which receives a
 * localized resource string, never the visible label.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.myAds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.StatusMyAds
import net.evtaria.bamanbefrosh.utlis.Utility

@Composable
fun MyAdsItem(
    title: String,
    type: String,
    price: Double?,
    location: String,
    date: String,
    image: String,
    color: Color,
    ads: StatusMyAds?,
    active: Boolean?,
    onMenuItemSelected: (String) -> Unit
) {

    // The context is read here so that menu actions and badge colours can be matched against
    // string resources in the current locale.
    val context = LocalContext.current

    // Remembered so the open or closed state of the menu survives recomposition; every other value
    // in this function is recomputed each time.
    val menuExpanded = remember { mutableStateOf(false) }

    // Each Triple holds the action string sent to the callback, the icon resource and the text
    // shown. The first and third parts differ, so callers must match on the resource strings, not
    // on the visible labels. The list is not remembered, so it always reflects the current `ads`
    // and `active`.
    val menuItems = mutableListOf<Triple<String, Int, String>>().apply {
        add(Triple(context.getString(R.string.action), R.drawable.info, "مشاهده"))
        add(Triple(context.getString(R.string.edit), R.drawable.edit, "ویرایش"))
        // The pay entry appears only when the status's `en` value equals "neutral". A null `ads`
        // makes the comparison false, so the entry is left out.
        if (ads?.en == "neutral") {
            add(Triple(context.getString(R.string.pay), R.drawable.info, "پرداخت هزینه آگهی"))
        }
        add(Triple(context.getString(R.string.reReview), R.drawable.review, "بررسی مجدد"))
        // A null `active` is treated like false, so the item offers the activate action rather
        // than the deactivate one.
        if (active == true){
            add(Triple(context.getString(R.string.deactive), R.drawable.active_deactive_item, "غیرفعال کردن"))
        }else{
            add(Triple(context.getString(R.string.active), R.drawable.active_deactive_item, "فعال کردن مجدد"))
        }
        // Only the delete entry uses the same localized string for both its action and its label.
        add(Triple(context.getString(R.string.delete), R.drawable.delete, context.getString(R.string.delete)))
    }

    // Padding comes before background, so the 8dp acts as an outer margin and the coloured rounded
    // fill sits inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(color, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The text column has a weight, so it takes whatever width the fixed 100dp image box
        // leaves. Its height is fixed to match that box.
        Column(
            modifier = Modifier
                .height(100.dp)
                .weight(1f)
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.triple_dot_vertical),
                        contentDescription = "More Icon",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .clickable(onClick = remember { { menuExpanded.value = true } }),
                        tint = MaterialTheme.colorScheme.primary
                    )


                    // The menu is placed inside the same Box as the icon, so it anchors to the
                    // icon's position.
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = remember { { menuExpanded.value = false } },
                        modifier = Modifier
                            .background(Color.White)
                            .width(180.dp)
                    ) {
                        // Each entry is unpacked into action, icon and label. Only the action
                        // reaches the callback.
                        menuItems.forEach { (action, iconRes, label) ->
                            val combinedOnClick = remember(onMenuItemSelected, action) {
                                {
                                    onMenuItemSelected(action)
                                    menuExpanded.value = false
                                }
                            }

                            DropdownMenuItem(
                                text = {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.End,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = label,
                                            style = MaterialTheme.typography.bodyMedium,
                                            modifier = Modifier.padding(start = 8.dp)
                                        )
                                        Icon(
                                            painter = painterResource(id = iconRes),
                                            contentDescription = label,
                                            modifier = Modifier.size(20.dp)
                                        )
                                    }
                                },
                                onClick = combinedOnClick
                            )
                        }
                    }


                }

                // Setting `minLines` and `maxLines` to 2 reserves two lines of height whatever the
                // title length. With `softWrap` false, a long title does not wrap and is cut with
                // an ellipsis instead.
                Text(
                    text = title,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    minLines = 2
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null or zero price hides the currency name. For example, a price of 0.0 shows
                // an empty string here and the `type` text next to it.
                Text(
                    text = if (price == null || price == 0.0) "" else Utility.getCurrencyName(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(end = 2.dp)
                )
                // For a non-zero price such as 250000.0, this shows `Utility.formatNumber(price)`
                // after the currency name. Otherwise it falls back to the `type` string.
                Text(
                    text = if (price == null || price == 0.0) type else Utility.formatNumber(
                        price
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // A location longer than 15 characters keeps its first 15 and gets "..." prefixed. For
            // example, a 20-character location shows "..." followed by characters 1 to 15.
            // Locations of 15 characters or fewer are shown unchanged.
            val shortLocation = if (location.length > 15) {
                "...${location.take(15)}"
            } else {
                location
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = date,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSecondary
                )
                // The weighted spacer pushes the location group to the far end of the row, away
                // from the date.
                Spacer(modifier = Modifier.weight(1f))


                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Text(
                        text = shortLocation,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSecondary
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.loaction_16_24),
                        contentDescription = "Location Icon",
                        modifier = Modifier.padding(start = 2.dp),
                        tint = MaterialTheme.colorScheme.onSecondary
                    )

                }
            }
        }

        Box(
            modifier = Modifier
                .size(100.dp)
                .padding(4.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // A blank URL uses the local drawable directly and skips the network loader. Otherwise
            // Coil shows that same drawable while the image loads and if loading fails.
            val painter = if (image.isBlank()) {
                painterResource(id = R.drawable.field_no_image)
            }else{
                rememberAsyncImagePainter(
                    model = image,
                    placeholder = painterResource(id = R.drawable.field_no_image),
                    error = painterResource(id = R.drawable.field_no_image)
                )
            }

            // `Crop` fills the 100dp square and trims overflow, so thumbnails of any aspect ratio
            // line up. The clip rounds the corners after scaling.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )

            // The badge is drawn only when `fa` is non-null and not blank. The safe call plus the
            // `== true` check handles a null `ads` and a null `fa` alike.
            if (ads?.fa?.isNotBlank() == true) {
                Text(
                    text = ads.fa.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(4.dp)
                        .background(when (ads.fa) {
                            // The first branch whose localized string equals `fa` picks the badge
                            // background. The reviewing and in-queue statuses share one colour,
                            // and any unmatched text falls back to dark gray. The padding before
                            // the background gives the badge a 4dp margin inside the image corner,
                            // and the padding after it sets the space between text and edge.
                            context.getString(R.string.ara_si) -> Color(0xFF78C27B)
                            context.getString(R.string.reviewing) -> Color(0xFFD0E2FF)
                            context.getString(R.string.in_queue) -> Color(0xFFD0E2FF)
                            context.getString(R.string.no_action_required) -> Color(0xFFFFD7D9)
                            context.getString(R.string.proccess) -> Color(0xFFD0766D)
                            else -> Color.DarkGray
                        }, RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }

        }

    }
}
