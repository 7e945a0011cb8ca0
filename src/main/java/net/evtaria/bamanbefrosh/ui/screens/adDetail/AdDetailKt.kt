/*
 * Renders an ad's detail screen in Compose. AdDetailsScreen reads slug_id from the navigation
 * arguments and asks AdDetailViewModel to load the ad when the network is up; otherwise it shows a
 * no-internet bottom sheet whose retry runs the same check again. Two LaunchedEffects react to
 * status changes on the view model's similarAds and bookmarkResult flows. They copy loaded results
 * into the local ads and bookmarked states, or answer errors with the sheet or a toast. These
 * remembered MutableState holders are handed to AdDetailsContent, so children change the same
 * state the effects write. The other composables draw the title, price, description, property
 * grid, map card and phone row from a DataSimilarAds, using placeholder text for null fields.
 */
@file:JvmName("AdDetailKt")

package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.data.model.DataSimilarAds
import net.evtaria.bamanbefrosh.data.model.Property
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.OSMMapViewNative
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Entry composable for the route; the navigation arguments decide what it loads, and a missing
 * slug_id sends the user straight back.
 */
@Composable
fun AdDetailsScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    viewModel: AdDetailViewModel = hiltViewModel()
) {
    val   context       = LocalContext.current
    val   id            = backStackEntry.arguments?.getString("id")
    val   slugId        = backStackEntry.arguments?.getString("slug_id")
    val   pageName      = backStackEntry.arguments?.getString("which_page")
    // collectAsState turns the view model flow into Compose State, so every new emission
    // recomposes this screen and can restart the effect keyed on its status.
    val   resource      = viewModel.similarAds.collectAsState()
    // Remembered so the loaded ad survives recomposition; it starts as an empty SimilarAds until a
    // successful load fills it.
    val   ads           = remember { mutableStateOf(SimilarAds())  }
    val   bookmarkState = viewModel.bookmarkResult.collectAsState()
    // The bookmark icon starts unfilled (false) and only changes once a load or bookmark result,
    // or an offline error, sets it.
    val   bookmarked    = remember { mutableStateOf(false) }

    // One flag shared by the retry callback, both effects and the content tree, so any of them can
    // open or close the same sheet.
    val   showNoInternetBottomSheet = remember { mutableStateOf(false) }

    if (showNoInternetBottomSheet.value) {
        NoInternetBottomSheet(
            context,
            {
                // Hides the sheet before retrying, so if the network is still down the next line
                // opens it again as a fresh show.
                showNoInternetBottomSheet.value = false
                if (slugId != null) {
                    // Same online check as the first load, so a retry either refetches by slug or
                    // keeps the user on the sheet.
                    if (SessionManager(context).isNetworkAvailable()) viewModel.loadDataSimilarAds(navController, slugId)
                    else showNoInternetBottomSheet.value = true
                } else navController.popBackStack()
            },
            { showNoInternetBottomSheet.value = false },
            true
        )
    }

    // اجرای فراخوانی ریکوئست در زمان به دست آمدن slug
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition and not on
        // recompositions; with no slug there is nothing to fetch, so the screen pops itself.
        if (slugId != null) {
            if (SessionManager(context).isNetworkAvailable()) viewModel.loadDataSimilarAds(navController, slugId)
            else showNoInternetBottomSheet.value = true
        } else navController.popBackStack()
    }

    // مدیریت stateهای مختلف ریکوئست
    LaunchedEffect(resource.value.status) {
        // Because the effect is keyed on the status value, two SUCCESS results in a row do not
        // restart it; only a change such as LOADING to SUCCESS does.
        when (resource.value.status) {
            Status.SUCCESS ->{
                    // A successful load also closes any sheet left open by an earlier offline
                    // attempt.
                    showNoInternetBottomSheet.value = false
                    // Sets ads and the bookmark icon from the loaded ad.
                    SimilarAdsEffect(showNoInternetBottomSheet, context, resource, ads, bookmarked)()

            }

            Status.ERROR   -> {
               // Checks connectivity again at failure time: offline shows the sheet, otherwise the
               // server message is shown as a short toast.
               if (!SessionManager(context).isNetworkAvailable()) showNoInternetBottomSheet.value = true
                else SessionManager(context).showShortToast(resource.value.message!!)
            }

            else           -> {
            }
        }
    }

    // مدیریت stateهای مختلف ریکوئست افزودن به لیست علاقمندی ها
    LaunchedEffect(bookmarkState.value.status) {
        // تغییر مستقیم state
        when (bookmarkState.value.status) {
            // Runs when the bookmark request status changes; LOADING does nothing, and any other
            // status is only logged.
            Status.SUCCESS -> {
                showNoInternetBottomSheet.value = false
                // The icon follows the server's bookmarked value, not whatever the tap set
                // locally.
                bookmarked.value = (bookmarkState.value.data as? Bookmarked)?.bookmarked == true
                // Debug log of the whole bookmark result under the mTag tag.
                Log.d("mTag", "aaaaaaaaa2 SUCCESS ${bookmarkState.value}")
            }

            Status.ERROR   -> {
                // An offline failure opens the sheet and also inverts the current bookmarked
                // value, e.g. true becomes false.
                if (!SessionManager(context).isNetworkAvailable()) {
                    showNoInternetBottomSheet.value = true
                    bookmarked.value = if (!bookmarked.value) true else false
                }
                else SessionManager(context).showShortToast(bookmarkState.value.message!!)
            }

            Status.LOADING -> {
            }
            else           -> {
                Log.d("mTag", "aaaaaaaaa4 else${bookmarkState.value}")
            }
        }
    }

    // Wraps the content in the app theme and passes the same state holders down, so changes made
    // in children reach these effects and the other way round.
    bamanbefroshTheme(false) {
        AdDetailsContent(
            context,
            showNoInternetBottomSheet,
            ads,
            bookmarked,
            resource,
            navController,
            slugId,
            viewModel
        )
    }
}

/**
 * یک بخش Composable برای نمایش جزئیات توضیحات.
 */
@Composable
fun DescriptionSection(description: String?) {
    // Modifier order matters: the first padding is an outer margin, background paints the white
    // rounded card inside it, and the last 16dp padding insets the text within the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // عنوان توضیحات
        Text(
            text = "توضیحات",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge
        )

        // Equal 8dp gaps above and below the 1dp divider drawn by the next Box.
        Spacer(Modifier.height(8.dp))

        // خط جداکننده
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFECECEC), RoundedCornerShape(1.dp))
                .height(1.dp)
        )

        Spacer(Modifier.height(8.dp))

        // A null description shows the fixed notice that no description was entered for the ad.
        Text(
            description ?: "توضیحاتی برای این آگهی وارد نشده است.",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * بخش جزئیات آگهی شامل عنوان، تاریخ، آدرس و قیمت.
 */
@Composable
fun Items(ads:  DataSimilarAds? ) {
    // Context is read here only to resolve the unpriced string resource for the price row.
    val   context = LocalContext.current

    // The card has no inner padding of its own; each child sets its own padding, giving 12dp
    // edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom =   0.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {
        // With a null ad every text falls back to an empty string, so the card lays out blank
        // while data is missing.
        Text(
            text = ads?.title ?: "",
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            ads?.createdAt?.formatted ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSecondary,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )

        // Address text followed by a location icon, pushed to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom =  6.dp)
            ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {

            Text(
                ads?.address ?: "",
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSecondary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall
            )


            Icon(
                painter = painterResource(R.drawable.ic_location),
                contentDescription = "Location Icon",
                tint = MaterialTheme.colorScheme.onSecondary,
                modifier = Modifier.padding(start = 2.dp)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom =  12.dp)
            ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The currency label shows only for a real price; a null or 0.0 price gives an empty
            // label here and the unpriced text in the next Text.
            Text(
                if (ads?.price != null && ads.price != 0.0) Utility.getCurrencyName() else "",
                modifier =  Modifier.padding(end = 2.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelSmall
            )


            // Example: price 1500.0 shows Utility.formatNumber(1500.0) next to the currency name;
            // price 0.0 shows the unpriced string with no currency.
            Text(
                if (ads?.price != null && ads.price != 0.0) Utility.formatNumber(ads.price) else context.getString(R.string.unpriced),
                modifier =  Modifier,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleSmall
            )


        }
    }

}

// بخش نقشه
/**
 * کارت نقشه OpenStreetMap.
 */
@Composable
fun MapCardSection( latitude: Double, longitude: Double) {
    // Context is captured here because the button's onClick lambda runs outside composition and
    // cannot read LocalContext itself.
    val   context = LocalContext.current
    // Box stacks its children, so the button is drawn over the lower part of the map; clip after
    // background gives the map the same 12dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White,RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart,

        ) {

            // The map is fixed at 200dp tall, which also sets the height of the card.
            OSMMapViewNative(  latitude, longitude,modifier = Modifier.fillMaxWidth().height(200.dp))
            // The button is aligned to the bottom centre inside the Box; each tap builds an
            // OpenMapIntentAction for these coordinates and invokes it at once.
            Button(
                modifier = Modifier.width(180.dp).height(50.dp).padding(start = 16.dp, end = 16.dp, bottom = 8.dp).align(Alignment.BottomCenter),
                onClick = { OpenMapIntentAction( latitude, longitude, context).invoke() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_send_location2),
                    contentDescription = "Send Location Icon",
                    tint = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.padding(start =  6.dp)
                )
                Text(text = "رفتن به نقشه", color = MaterialTheme.colorScheme.onPrimary, style =  MaterialTheme.typography.labelMedium)
        }
    }
}

@Composable
fun NotFoundedData() {
    // Shown by PropertiesGrid when the ad has no properties.
    val  context = LocalContext.current
    Text(
        context.getString(R.string.not_found_data),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = MaterialTheme.colorScheme.onSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
    
/**
 * The two MutableState parameters are the caller's holders, so a tap changes state the parent
 * screen also reads.
 */
@Composable
fun PhoneInfoSection(  navController: NavHostController,ads:  DataSimilarAds?  , bookmarkedState: MutableState<Boolean> , showNoInternetSheet:MutableState<Boolean> , viewModel: AdDetailViewModel = hiltViewModel() ) {
    val   context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {

        // The filled or outline drawable follows bookmarkedState; each tap builds an
        // AdDetailAction with the shared states and invokes it at once.
        Icon(
            painter = painterResource(if (bookmarkedState.value) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark  ),
            contentDescription = "Bookmark Icon",
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.clickable { AdDetailAction(context , showNoInternetSheet , viewModel  , ads  , navController, 2)() }
        )

        // The weighted spacer takes all remaining width, pushing the bookmark icon to the start
        // and the call button to the end.
        Spacer(modifier = Modifier.weight(1f))
        
    // When the ad has no phone, the not-found phone string resource is passed to dialNumber as the
    // number text.
    Button(
        modifier = Modifier.width(200.dp).height(40.dp).align(Alignment.CenterVertically),
        onClick = { Utility.dialNumber(context, "${ads?.phone ?: context.getString(R.string.not_found_phone_number)}") }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_call),
            contentDescription = "Call Icon",
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.padding(start =  6.dp)

        )
        Text(text = context.getString(R.string.call), color = MaterialTheme.colorScheme.onPrimary, style =  MaterialTheme.typography.labelMedium)
    }


    }


}
    
@Composable
fun PropertiesGrid(ads: DataSimilarAds?) {
    // Null ads and null properties both count as 0, so either case shows the not-found message
    // instead of a grid.
    val propertyCount = ads?.properties?.size ?: 0

    // Forces right-to-left layout for the grid and the not-found text, whatever the device
    // direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

    if (propertyCount == 0) {
        // پیام "Not Found data": اگر داده‌ای وجود نداشته باشد.
        NotFoundedData()

    } else {
        // A non-null list for itemsIndexed; in this branch the count is already known to be above
        // 0.
        val nonNullProperties: List<Property> = ads?.properties ?: emptyList()

        // تعیین تعداد ستون‌ها بر اساس تعداد آیتم‌ها
        val columnCount = propertyCount

        // میزان فضای بین آیتم‌ها (دانه‌دانه)
        val itemSpacing = 8.dp

        // The column count equals the property count, e.g. 3 properties give 3 fixed columns
        // holding one item each.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(columnCount),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 600.dp), // bounded: a lazy grid can't measure in the LazyColumn's infinite height
            verticalItemSpacing = itemSpacing,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing) // تنظیم فضای بین ستون‌ها

        ) {
            // Each item's key is its position in the list, so every property has its own key.
            itemsIndexed(
                items = nonNullProperties,
                key = { index, _ -> index }
            ) { _, item ->
                PropertyItem(item)
            }
        }
    }
    }
}



// آیتم نمایشی برای نمایش هر Property در یک کارت.

@Composable
fun PropertyItem(property: Property) {
    // Centred card showing the label above the value, with a 4dp gap between them.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        Text(
            text = property.label,
            color = MaterialTheme.colorScheme.onSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            )

        Spacer(modifier = Modifier.height(4.dp))

        // Values are kept to a single line and cut off with an ellipsis, so a long value cannot
        // make its card taller than the others.
        Text(
            text = property.value,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            minLines = 1

        )

    }

}
