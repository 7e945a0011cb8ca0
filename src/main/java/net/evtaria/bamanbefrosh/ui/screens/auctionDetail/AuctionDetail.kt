/*
 * Builds the detail page for one auction from the route's slug and two view-model flows: one for
 * the auction detail and one for bookmark results. AuctionDetailScreen starts the load through
 * checkSessionAndLoad, and two status-keyed effects turn each flow's emissions into local Compose
 * state and toasts. That local state includes the shown auction, the bookmark flag and a
 * no-internet flag, and it is passed down to PhoneInfoSection. PhoneInfoSection draws the bookmark
 * icon and the main action button, and chains two bottom sheets; after the second one succeeds, it
 * reloads the detail the same way the screen does. Items, PropertiesGrid and NotFoundedData only
 * draw the loaded data. An error whose message contains "Unable to resolve" raises the no-internet
 * sheet, and its OK button repeats the load.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.widget.CountdownTimerTo
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * The initial load, the refresh button and the no-internet retry all pass navController!!, so a
 * null controller throws as soon as the first effect runs. Only the back button and the
 * PhoneInfoSection branch check for null.
 */
@Composable
fun AuctionDetailScreen(
    navController: NavHostController?,
    backStackEntry: NavBackStackEntry,
    auctionsDetailViewModel: AuctionsDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val id = backStackEntry.arguments?.getInt("id")
    // The slug is null when the route has no "slug_id" argument. It is passed unchanged to every
    // load call, and as an empty string to PhoneInfoSection.
    val slug = backStackEntry.arguments?.getString("slug_id")
    // Every emission recomposes the screen. Its status drives both the effect below and the when
    // that picks what the body draws.
    val auctionDetail = auctionsDetailViewModel.detailFlow.collectAsState()
    // The body reads the auction from this holder, not from the flow, and only the status effect
    // writes it. On the first SUCCESS composition the holder still holds an empty DetailAuctions
    // until that effect runs and triggers a second composition.
    val auction = remember { mutableStateOf(DetailAuctions()) }
    val bookmarkFlag = auctionsDetailViewModel.bookmarkFlow.collectAsState()
    // This flag is shared with PhoneInfoSection for the icon. It is written by both effects: from
    // the detail's bookmarked field, and from each bookmark response.
    val bookmarkStatus = remember { mutableStateOf(false) }
    // Either error effect can set this to true, and PhoneInfoSection receives the same holder, so
    // its reload after an offer can raise the same sheet.
    val checkInternet = remember { mutableStateOf(false) }
    if (checkInternet.value) {
        // The flag is cleared before retrying, so the sheet closes and a later error can raise it
        // again.
        val onOkClick: () -> Unit = {
            checkInternet.value = false
            checkSessionAndLoad(context, checkInternet, auctionsDetailViewModel, slug, navController!!)
        }
        val onDismiss: () -> Unit = {
            checkInternet.value = false
        }
        NoInternetBottomSheet(context, onOkClick, onDismiss, true)
    }
    // Keyed on Unit, so this runs once when the screen enters composition and recompositions do
    // not repeat it.
    LaunchedEffect(Unit) {
        checkSessionAndLoad(context, checkInternet, auctionsDetailViewModel, slug, navController!!)
    }

    // Keyed on the status alone, so the effect runs only when the status changes. Two emissions
    // with the same status in a row, such as SUCCESS then SUCCESS, leave the shown auction as it
    // was.
    LaunchedEffect(key1 = auctionDetail.value.status) {
        when (auctionDetail.value.status) {
            Status.ERROR -> {
                // Only errors whose message contains this text show the no-internet sheet. Every
                // other error is only toasted.
                if (auctionDetail.value.message?.contains("Unable to resolve") == true) {
                    checkInternet.value = true
                }
                auction.value = DetailAuctions()
                Toast.makeText(
                    context,
                    auctionDetail.value.message.orEmpty(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.SUCCESS -> {
                // A null data field becomes an empty DetailAuctions. Non-null data of another type
                // would make the cast throw.
                auction.value = auctionDetail.value.data as DetailAuctions? ?: DetailAuctions()
                // A null data field or a null bookmarked value both count as not bookmarked.
                bookmarkStatus.value = auction.value.data?.bookmarked == true
            }

            else -> {
                // LOADING, and any status other than ERROR or SUCCESS, reset both the flag and the
                // shown auction.
                bookmarkStatus.value = false
                auction.value = DetailAuctions()
            }
        }
    }

    // A successful bookmark response sets the flag from the server's answer, and its message is
    // toasted.
    LaunchedEffect(key1 = bookmarkFlag.value.status) {
        when (bookmarkFlag.value.status) {
            Status.SUCCESS -> {
                // A null response body or a null bookmarked field clears the flag. The toast below
                // reads the same cast body for its message.
                bookmarkStatus.value = (bookmarkFlag.value.data as Bookmarked?)?.bookmarked == true
                Toast.makeText(
                    context,
                    (bookmarkFlag.value.data as Bookmarked?)?.message.orEmpty(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Any bookmark failure turns the icon off, whatever it showed before the request.
            Status.ERROR -> {
                if (bookmarkFlag.value.message?.contains("Unable to resolve") == true) {
                    checkInternet.value = true
                }
                bookmarkStatus.value = false
                Toast.makeText(
                    context,
                    bookmarkFlag.value.message.orEmpty(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
            }
        }
    }

    bamanbefroshTheme(false) {
        // The whole page scrolls as one. Nested lazy layouts therefore need a bounded height, and
        // PropertiesGrid gives its grid a fixed one.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Only SUCCESS draws the page. Any other status draws nothing here, and its feedback
            // comes from the toasts and the sheet.
            when (auctionDetail.value.status) {
                Status.SUCCESS -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                    ) {

                        //Top App Bar
                        Row(
                            modifier = Modifier
                                .height(36.dp)
                                .background(color = MaterialTheme.colorScheme.background)
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When navController is null, this click does nothing.
                            IconButton(onClick = { navController?.popBackStack() }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.back_arrow),
                                    contentDescription = "Back Arrow",
                                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                                )
                            }

                            Spacer(modifier = Modifier.weight(1.0f, true))

                            // Refresh repeats the same load as the initial effect, using the same
                            // slug.
                            IconButton(onClick = {
                                checkSessionAndLoad(context, checkInternet, auctionsDetailViewModel, slug, navController!!)
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.refresh),
                                    contentDescription = "Refresh Icon",
                                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                                )
                            }
                        }

                        //Auction Image
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(294.dp)
                                .padding(16.dp)
                        ) {
                            // Only the first album entry is shown. A missing or empty album gives
                            // the painter a null model.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    model = auction.value.data?.album?.firstOrNull()?.file
                                ),
                                contentDescription = "News Image",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxSize()
                            )
                        }

                        //Auction Info
                        Items(auction.value.data)
                        // The countdown appears only when the expiry has a raw value, which is the
                        // same condition that picks the contact section below.
                        auction.value.data?.expireAt?.raw?.let { CountdownTimerTo(it) }

                        Text(
                            text = context.getString(R.string.description),
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            textAlign = TextAlign.End
                        )

                        Text(
                            text = auction.value.data?.description ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            textAlign = TextAlign.Start
                        )

                        //Properties Table
                        Text(
                            text = context.getString(R.string.properties),
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 8.dp,
                                    bottom = 8.dp
                                ),
                            textAlign = TextAlign.End,
                        )
                        // A null list and an empty list both show the not-found text instead of
                        // the grid.
                        if ((auction.value.data?.properties?.size ?: 0) != 0) PropertiesGrid(auction.value.data)
                        else NotFoundedData()

                        //Contact Info: shown once the auction has an expiry; the button uses the time left
                        val expireRaw = auction.value.data?.expireAt?.raw
                        // With no raw expiry, the contact text and PhoneInfoSection are replaced
                        // by a single centered notice.
                        if (expireRaw != null) {
                            Text(
                                text = context.getString(R.string.contact_info_text),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(12.dp),
                                textAlign = TextAlign.End
                            )
                            // The time left is computed during composition, so it changes only on
                            // recomposition. For example, a parsed expiry of 1,000,000 ms with a
                            // current time of 940,000 ms gives 60,000. An expiry in the past gives
                            // a negative value.
                            navController?.let {
                                // The time left until expiry; a missing slug is passed as an
                                // empty string.
                                PhoneInfoSection(
                                    it,
                                    auction.value.data,
                                    bookmarkStatus,
                                    Utility.parseExpireTimeMillis(expireRaw) - System.currentTimeMillis(),
                                    slug ?: "",
                                    checkInternet,
                                    auctionsDetailViewModel
                                )
                            }
                        } else {
                            Text(
                                text = context.getString(R.string.valid_sending_text),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // The spinner is centered inside the scrolling Box while the detail loads.
                Status.LOADING -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                else -> {

                }
            }
        }
    }

}

/**
 * Draws the bookmark icon, the main button and two sheets that open one after the other.
 * participateInAuction shows the payment sheet. That sheet's second callback closes it and sets
 * submittingOffer, which shows the offer sheet. The offer sheet's success callback closes it and
 * reloads the detail with mSlugId, through the shared no-internet holder. The icon's look comes
 * from bookmarkedState, which the parent's effects update; clicking the icon does not write it
 * here.
 */
@Composable
fun PhoneInfoSection(
    navController: NavHostController,
    auctions: DataDetailAuctions?,
    bookmarkedState: MutableState<Boolean>,
    auctionStatus: Long,
    mSlugId: String,
    showNoInternetSheet: MutableState<Boolean>,
    auctionsDetailViewModel: AuctionsDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // When this is true, the offer sheet is shown. It is set only by the payment sheet's second
    // callback and cleared by either offer-sheet callback.
    val submittingOffer = remember { mutableStateOf(false) }
    // When this is true, the payment sheet is shown. The code here only clears it; setting it is
    // left to the action built from PhoneOrParticipateAction, which receives this holder.
    val participateInAuction = remember { mutableStateOf(false) }
    val maxOffer = remember { mutableLongStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The drawable follows the shared bookmark flag, so it changes only after the parent's
        // bookmark effect processes a response.
        Icon(
            painter = painterResource(id = if (bookmarkedState.value) R.drawable.bookmark_blue else R.drawable.bookmark),
            contentDescription = "Bookmark Icon",
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.clickable {
                // AuctionActionHandler returns a function, and the trailing () calls it at once
                // inside the click. The last argument is passed exactly as written.
                AuctionActionHandler(
                    context,
                    showNoInternetSheet,
                    auctionsDetailViewModel,
                    auctions,
                    navController,
                    2
                )()
            }
        )
        Spacer(modifier = Modifier.weight(1.0f, true))


        // The button's label and action both depend on auctionStatus, the time left until expiry.
        Button(
            onClick = {
                PhoneOrParticipateAction(
                    auctionStatus,
                    auctions,
                    context,
                    participateInAuction,
                    submittingOffer
                )()
            },
            modifier = Modifier
                .width(200.dp)
                .height(40.dp)
                .align(Alignment.CenterVertically)
        ) {
            // The content is rebuilt on each recomposition from the same auctionStatus that the
            // click action receives, so the label and the action always come from one value.
            PhoneInfoSectionButtonContent(context, auctionStatus).run { Content() }
        }
        //Participate In Auction Trigger
        if (participateInAuction.value) {
            // Dismissing clears only this sheet's flag. The second callback closes it and opens
            // the offer sheet.
            ParticipatePaymentBottomSheet(
                hiltViewModel(),
                navController,
                auctions?.slug.toString(),
                { participateInAuction.value = false },
                { participateInAuction.value = false; submittingOffer.value = true }
            )
        }
        //Submitting Offer Bottom Sheet
        if (submittingOffer.value) {
            // Opening this sheet needs auctions with a non-null minPrice and maxPrice, because
            // both are read with !!. A missing maxOffer is passed as 0.0.
            ParticipateInAuctionBottomSheet(
                null,
                navController,
                auctions?.slug.toString(),
                auctions?.minPrice!!,
                auctions.maxPrice!!,
                auctions.maxOffer ?: 0.0,
                { submittingOffer.value = false },
                {
                    // The sheet is closed before the reload, so the refreshed detail, including
                    // the new offer values, appears without the sheet on top.
                    submittingOffer.value = false
                    checkSessionAndLoad(context, showNoInternetSheet, auctionsDetailViewModel, mSlugId, navController)
                }
            )
        }
    }
}

/**
 * Draws the white summary card from the detail data. It shows the title, the location, the minimum
 * and maximum prices, the participant count, the highest offer, and the user's own highest offer
 * when there is one. Missing numbers are formatted as 0.0 through Utility.formatNumber.
 */
@Composable
fun Items(auctions: DataDetailAuctions?) {
    val context = LocalContext.current
    // This is true only when myMaxOffer is present and above zero. For example, 0.0 gives false,
    // which hides the user's offer row and keeps the highest-offer row in its default color.
    val myOffer = auctions?.myMaxOffer != null && auctions.myMaxOffer!! > 0.0
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = Color.White)
    ) {
        Text(
            text = auctions?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.End
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
        ) {
            Text(
                text = "${auctions?.province?.name},${auctions?.city?.name}",
                color = MaterialTheme.colorScheme.onSecondary,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.End,
            )
            Icon(
                painter = painterResource(id = R.drawable.location),
                contentDescription = "Location Icon",
                tint = MaterialTheme.colorScheme.onSecondary,
                modifier = Modifier.padding(start = 2.dp)
            )
        }
        //Prices
        //Minimum Price
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each price row puts the currency name first and the formatted amount after it, with
            // the label pushed to the far end by the weighted Spacer.
            Text(
                text = Utility.getCurrencyName(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(end = 2.dp),
                textAlign = TextAlign.Start
            )
            Text(
                text = Utility.formatNumber(auctions?.minPrice ?: 0.0),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.weight(1.0f, true))
            Text(
                text = context.getString(R.string.minimum_price),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        //Maximum Price
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = Utility.getCurrencyName(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(end = 2.dp),
                textAlign = TextAlign.Start
            )
            Text(
                text = Utility.formatNumber(auctions?.maxPrice ?: 0.0),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.weight(1.0f, true))
            Text(
                text = context.getString(R.string.maximum_price),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        //Participants Count
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = context.getString(R.string.participants_count),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(end = 2.dp),
                textAlign = TextAlign.Start
            )
            Text(
                text = auctions?.userCount.toString(),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.weight(1.0f, true))
            Text(
                text = context.getString(R.string.all_participants),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        //Maximum Offer
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The color rule for the highest-offer row: onSurface by default. If the user has an
            // offer, onTertiary when winner is true, and error otherwise. For example, myMaxOffer
            // 500.0 with winner false turns the amount and the label red in the error color.
            var textColor: Color = MaterialTheme.colorScheme.onSurface
            if (myOffer) {
                textColor = if (auctions?.winner == true)
                    MaterialTheme.colorScheme.onTertiary
                else
                    MaterialTheme.colorScheme.error
            }

            // A null or 0.0 maxOffer shows the no-offers text, which always uses onSurface even
            // when textColor was changed above.
            if (auctions?.maxOffer != null && auctions.maxOffer != 0.0) {
                Text(
                    text = Utility.getCurrencyName(),
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor,
                    modifier = Modifier.padding(end = 2.dp),
                    textAlign = TextAlign.Start
                )
                Text(
                    text = Utility.formatNumber(auctions.maxOffer ?: 0.0),
                    style = MaterialTheme.typography.bodyMedium,
                    color = textColor
                )
            } else Text(
                text = context.getString(R.string.no_offers),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.weight(1.0f, true))
            Text(
                text = context.getString(R.string.max_price),
                style = MaterialTheme.typography.bodyMedium,
                color = textColor
            )
        }

        //Maximum Offer by you
        if (myOffer) {
            // This row uses onSurface whatever the winner state, and it appears only under the
            // same myOffer condition that colors the row above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = Utility.getCurrencyName(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(end = 2.dp),
                    textAlign = TextAlign.Start
                )
                Text(
                    text = Utility.formatNumber(auctions?.myMaxOffer ?: 0.0),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.weight(1.0f, true))
                Text(
                    text = context.getString(R.string.your_max_offer),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}


/**
 * A centered placeholder that the detail page shows in place of the properties grid when there are
 * no properties.
 */
@Composable
fun NotFoundedData() {
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.not_founded),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = MaterialTheme.colorScheme.onSecondary,
        style = MaterialTheme.typography.bodySmall,
        textAlign = TextAlign.Center,
    )
}

/**
 * Draws each key and value pair of the properties in a right-to-left grid of fixed height. A
 * caller may pass null or an empty list, in which case no cells are drawn.
 */
@Composable
fun PropertiesGrid(auctions: DataDetailAuctions?) {
    // Zero when auctions or its properties are null, so the grid then has no items.
    val size = auctions?.properties?.size ?: 0
    // Forcing right-to-left direction makes the grid fill columns from the right and puts each key
    // to the right of its value, whatever the device's own direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Adaptive(200.dp) fits as many columns of at least 200dp as the width allows. For
        // example, a width of 420dp gives 2 columns, each 210dp wide. The fixed 102dp height keeps
        // the grid bounded inside the scrolling page, and rows beyond it scroll within the grid.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(200.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(102.dp)
                .padding(bottom = 8.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(color = MaterialTheme.colorScheme.surface)
        ) {
            items(size) {
                // The !! operators cannot fail here, because size is non-zero only when auctions
                // and properties are both non-null. The index runs from 0 to size minus one.
                val property = auctions!!.properties!![it]
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Text(
                        text = property.key ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.End
                    )
                    // The value is drawn inside a rounded 1dp border. The padding after the border
                    // puts space between the border and the text.
                    Text(
                        text = property.value ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .clip(
                                shape = RoundedCornerShape(
                                    4.dp
                                )
                            )
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.onSurface,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(
                                vertical = 4.dp,
                                horizontal = 8.dp
                            ),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }

}
