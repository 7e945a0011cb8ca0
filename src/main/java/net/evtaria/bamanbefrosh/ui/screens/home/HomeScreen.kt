/*
 * Builds the home screen in Jetpack Compose. HomeScreen starts the loads of banners, asset prices,
 * car brands and ads through HomeViewModel's flows. Each successful result is copied into a local
 * state, and asset, brand, ad or bookmark errors raise a no-internet sheet. All of that state is
 * then handed to HomeScreenLambda. The other composables here draw single pieces of the screen:
 * the tabbed ad list, a debounced search field, horizontal price and brand rows, category buttons
 * that open a bottom sheet, the city chip and a one-time snackbar. Several of them navigate by
 * setting a remembered flag in a click handler and acting on it in the next composition. They
 * reset the flag before calling navigate, so each click navigates once. cityLabel turns the city
 * ids saved in app_prefs into the text of the city chip.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.data.model.DataAssetPrice
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesModalBottomSheet
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.CustomSnackbar
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Wires HomeViewModel's result flows to local states through keyed effects, then renders
 * everything through HomeScreenLambda inside the app theme.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    svm: HomeViewModel = hiltViewModel()
) {
    val context: Context = LocalContext.current

    // cityLabel runs on every composition, but remember keeps only the first value. Later updates
    // come from the effect further down that reassigns city.
    val label = cityLabel(context)
    val city: MutableState<String> = remember { mutableStateOf(label) }

    // These local copies start as empty models and change only when a load reports Success. Until
    // then the layout reads empty data.
    val banners: MutableState<Banners> = remember { mutableStateOf(Banners()) }
    val assetPrice: MutableState<AssetPrices> = remember { mutableStateOf(AssetPrices()) }
    val carPriceBrands: MutableState<CarPriceBrands> = remember { mutableStateOf(CarPriceBrands()) }
    val ads: MutableState<Ads> = remember { mutableStateOf(Ads()) }

    val scrollState = rememberScrollState()

    val searchText: MutableState<String> = remember { mutableStateOf("") }
    // The initial slug is the search_label text, which is also the second tab title in ShowAds.
    // That tab's selected index also starts at 1, so the first ads query matches the selected tab.
    val categorySlug: MutableState<String> =
        remember { mutableStateOf(ContextCompat.getString(context, R.string.search_label)) }

    // Each collected result carries a status and optional data. The LaunchedEffects below react to
    // changes in them.
    val assetPriceData by svm.assetPrice.collectAsState()

    val bannerData by svm.banners.collectAsState()

    val carPriceBrandsData by svm.brands.collectAsState()

    val adsData by svm.ads.collectAsState()

    val bookmarkData by svm.bookmark.collectAsState()

    val showComposable: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showMore: MutableState<Boolean> = remember { mutableStateOf(false) }
    val error: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The sheet stays visible while error is true. Both callbacks clear the flag, so either way of
    // closing it hides the sheet until the next failed load sets it again.
    if (error.value) {
        NoInternetBottomSheet(
            context,
            { error.value = false },
            { error.value = false },
            false
        )
    }

    // cityId is null when G.user or its city is null. It serves only as the key for the banner
    // effect.
    val cityId = G.user?.city?.id

    // Runs once on entering composition and again whenever cityId changes. For example, a change
    // from null to 5 triggers a second banner load.
    LaunchedEffect(cityId) {
        loadBannersIfLoggedIn(context, error, svm, navController)
    }

    // A Unit key runs the block once each time HomeScreen enters composition, for example on
    // coming back to this route from another screen.
    LaunchedEffect(Unit) {
        loadAssetPricesIfLoggedIn(context, error, svm, navController)
    }

    LaunchedEffect(Unit) {
        BrandsLoadEffect(context, error, svm, navController).run()
    }

    LaunchedEffect(Unit) {
        // Refreshes the chip text on each entry into composition, for example after returning from
        // province_selection. The remembered city would otherwise keep its first value.
        city.value = cityLabel(context)
    }

    // A tab click sets categorySlug to the tab title; a non-empty search text (debounced) takes
    // its place. Either change requests the ads again, for the saved cities or the user's city.
    val adsQuery = if (searchText.value.isNotEmpty()) searchText else categorySlug
    // adsQuery is the state object itself, not its text. With searchText "abc" it is searchText;
    // once the search is cleared it is categorySlug. Because the effect is keyed on both values, a
    // change to either cancels the running block and starts a new one.
    LaunchedEffect(categorySlug.value, searchText.value) {
        AdsLoadEffect(context, error, svm, adsQuery, navController).run()
    }

    // Keyed on status only, so the block runs when the status changes, for example from Loading to
    // Success. A Success followed by another Success with new data is not copied. Banner errors
    // are ignored and do not open the no-internet sheet.
    LaunchedEffect(bannerData.status) {
        when (bannerData.status) {
            Status.SUCCESS -> {
                // A Success result must carry non-null data, because !! throws otherwise. The same
                // holds for the other three copies below.
                banners.value = bannerData.data!!
            }
            else -> Unit
        }
    }

    // Like the banner effect, this one is keyed on status alone. Unlike the banner effect, an
    // Error here opens the no-internet sheet.
    LaunchedEffect(assetPriceData.status) {
        when (assetPriceData.status) {
            Status.SUCCESS -> {
                assetPrice.value = assetPriceData.data!!
            }
            Status.ERROR -> {
                error.value = true
            }
            else -> Unit
        }
    }

    LaunchedEffect(carPriceBrandsData.status) {
        when (carPriceBrandsData.status) {
            Status.SUCCESS -> {
                carPriceBrands.value = carPriceBrandsData.data!!
            }
            Status.ERROR -> {
                error.value = true
            }
            else -> Unit
        }
    }

    // Keyed on the whole result: ads reloaded (other cities, tab, search) while the status stays
    // Success are still copied.
    LaunchedEffect(adsData) {
        when (adsData.status) {
            Status.SUCCESS -> {
                ads.value = adsData.data!!
            }
            Status.ERROR -> {
                error.value = true
            }
            else -> Unit
        }
    }

    // After a bookmark toggle succeeds, ads are reloaded for the selected tab.
    LaunchedEffect(bookmarkData) {
        when (bookmarkData.status) {
            Status.SUCCESS -> {
                // Uses the adsQuery captured when this effect started. A later tab or search
                // change does not restart this block, because it is keyed on bookmarkData only.
                AdsLoadEffect(context, error, svm, adsQuery, navController).run()
            }
            Status.ERROR -> {
                error.value = true
            }
            else -> Unit
        }
    }

    // The fuller layout: city bar, toast, search, categories, banner/asset/brand sections with
    // loading and retry, ads, and the receipt and auction sheets.
    val bannerState = svm.banners.collectAsState()
    // These are passed down as State objects rather than unwrapped values, so their status is read
    // inside HomeScreenLambda's own composition.
    val assetPriceState = svm.assetPrice.collectAsState()
    val brandsState = svm.brands.collectAsState()
    // Both sheets start hidden. They exist here only to be handed to HomeScreenLambda.
    val showReceipt = remember { mutableStateOf(false) }
    val showAuctionSheet = remember { mutableStateOf(false) }
    bamanbefroshTheme(false) {
        // HomeScreenLambda returns a function that is invoked at once. Its arguments are
        // positional, so their order must match its parameter list.
        HomeScreenLambda(
            city, navController, scrollState, context, svm, ads, searchText, categorySlug,
            bannerState, error, banners, assetPriceState, assetPrice, brandsState, carPriceBrands,
            showReceipt, showAuctionSheet
        )()
    }

}

/**
 * Draws a white card with two tabs above the current ads. Choosing a tab writes the tab title into
 * categorySlug, which HomeScreen's ads effect watches. Tapping an ad opens its detail route
 * through a flag.
 */
@Composable
fun ShowAds(
    navController: NavHostController,
    search: MutableState<String>,
    adsData: MutableState<Ads>,
    categorySlug: MutableState<String>,
    model: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Titles and icons are indexed in parallel, and the indicator reads tabPositions at
    // selectedTab. Adding a tab therefore needs an entry in both lists.
    val tabTitles = listOf(
        ContextCompat.getString(context, R.string.ads_label),
        ContextCompat.getString(context, R.string.search_label)
    )
    val tabIcons = listOf(R.drawable.ic_grid, R.drawable.ic_clock)
    // Starts at 1, the search_label tab, matching the initial categorySlug in HomeScreen.
    val selectedTab = remember { mutableIntStateOf(1) }
    // adId and adSlug hold the last tapped ad until the openDetail check below builds the route
    // from them.
    val adId = remember { mutableIntStateOf(0) }
    val adSlug = remember { mutableStateOf("") }
    val openDetail = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A tab click stores the index and copies the localized title text into categorySlug.
            // That text becomes the ads query when no search text is set.
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                modifier = Modifier.padding(8.dp),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(TabRowDefaults) {
                            Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue])
                        },
                        color = MaterialTheme.colorScheme.primary
                    )
                },
                tabs = {
                    tabTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = {
                                selectedTab.intValue = index
                                categorySlug.value = title
                            },
                            text = { Text(text = title) },
                            icon = {
                                Icon(
                                    painter = painterResource(id = tabIcons[index]),
                                    contentDescription = title
                                )
                            }
                        )
                    }
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // An ad with no album entry gets the text "null" as its image. Null title,
                // address or date fields are passed on as the text "null" by
                // toString().
                for (ads in adsData.value.data) {
                    // The bookmark callback passes the slug as text, so a null slug is sent as
                    // "null". HomeScreen reacts to the bookmark result by reloading the ads.
                    AdsItem(
                        ads.title.toString(),
                        ads.price,
                        ads.address.toString(),
                        ads.updatedAt?.formatted.toString(),
                        ads.album.firstOrNull()?.file.toString(),
                        MaterialTheme.colorScheme.background,
                        ads.bookmarked,
                        { model.toggleBookmark(ads.slug.toString(), navController) },
                        {
                            // An ad with a null id is routed with id 0.
                            adId.intValue = ads.id ?: 0
                            adSlug.value = ads.slug.toString()
                            openDetail.value = true
                        }
                    )
                }
                // The "more" row appears only when at least one ad is listed. It opens the "ads"
                // route.
                if (adsData.value.data.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .clickable {
                                navController.navigate("ads")
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_backward),
                            contentDescription = "Bookmark Icon",
                            modifier = Modifier.padding(end = 4.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = ContextCompat.getString(context, R.string.more),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }

            // The flag is cleared before navigating, so a later recomposition does not navigate
            // again. For id 12 and slug abc the route is ad_detail_screen/12/abc/home.
            if (openDetail.value) {
                openDetail.value = false
                navController.navigate("ad_detail_screen/${adId.intValue}/${adSlug.value}/home") {}
            }
        }
    }
}

/**
 * A single-line right-to-left search field. Its text is forwarded to onSearch through
 * SearchDebounceEffect.
 */
@Composable
fun SearchScreen(onSearch: (String) -> Unit) {
    val context = LocalContext.current
    // The same state object backs both the text field and the debounce effect, which receives
    // textState rather than a copied string.
    val textState = remember { mutableStateOf("") }
    var text by textState


    // Keyed on text: onSearch gets the text 2 s after the last edit; rapid edits cancel the
    // pending call.
    LaunchedEffect(text) {
        SearchDebounceEffect(onSearch, textState).run()
    }

    // All borders are transparent except in the error state, which uses a red border, so only the
    // shadow outlines the field.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(4.dp, RoundedCornerShape(8.dp), true),
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontStyle = MaterialTheme.typography.bodyMedium.fontStyle,
            textAlign = TextAlign.Start,
            textDirection = TextDirection.Rtl
        ),
        placeholder = {
            Text(
                text = context.getString(R.string.search_label)
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            disabledTextColor = Color.Gray,
            errorTextColor = Color.Red,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            errorBorderColor = Color.Red
        )
    )
}

/**
 * Lays out asset prices in a LazyRow. With reverseLayout the first item sits at the end side of
 * the row, and items are 16 dp apart.
 */
@Composable
fun AssetPricesHorizontalList(
    navController: NavHostController, assetPrice: ArrayList<DataAssetPrice>,
    onItemClick: (DataAssetPrice) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(16.dp) // Adjusted padding between items
    ) {
        // Each item gets the same click callback, which receives that item's DataAssetPrice.
        items(assetPrice) { item ->
            AssetPriceItem(item, onItemClick, navController)
        }
    }
}

@Composable
fun AssetPriceItem(
    assetPrice: DataAssetPrice,
    onClick: (DataAssetPrice) -> Unit, navController: NavHostController
) {
    // The card is 78 dp high and as wide as its content. A tap anywhere on it passes this
    // assetPrice to onClick.
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .height(78.dp)
            .clickable { onClick(assetPrice) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation()
    ) {

        // AssetPriceItemContent returns a function that is invoked with the card's ColumnScope
        // receiver, so it lays out inside the card.
        AssetPriceItemContent(assetPrice)(this)
    }
}

/**
 * Top bar holding a bordered chip with the city label and a location icon, followed by the logo.
 */
@Composable
fun TB(city: MutableState<String>, navController: NavHostController) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(64.dp)
            .background(Color.White)
            .padding(16.dp)
            .clickable {

            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start // This anchors content to the start (left in LTR, right in RTL)
    ) {
        // Selected city chip
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(32.dp)
                .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                .padding(start = 16.dp, end = 16.dp)
                .clickable {
                    // The chip opens province selection. When the user comes back, HomeScreen
                    // recomputes the label from the saved city ids.
                    navController.navigate("province_selection")
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // City label text
            Text(
                text = city.value,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                )
            )

            // Space between text and icon
            Spacer(modifier = Modifier.width(4.dp))

            // Location icon
            Image(
                painter = painterResource(id = R.drawable.ic_location_icon),
                contentDescription = "Location Icon"
            )
        }

        // Spacer to push content to fill the remaining space
        Spacer(modifier = Modifier.weight(1f))

        // Logo image at the end
        Image(
            painter = painterResource(id = R.drawable.bamman_logo),
            contentDescription = "Bama Logo",
            modifier = Modifier
                .width(64.dp)
                .height(32.dp)
        )
    }
}

/**
 * Same layout as the asset-price row, but each item is a brand string.
 */
@Composable
fun BrandsHorizontalList(
    navController: NavHostController,
    brands: List<String>,
    onItemClick: (String) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(16.dp) // Adjusted padding between items
    ) {
        items(brands) { brand ->
            BrandItem(brand, onItemClick, navController)
        }
    }
}

/**
 * Shows one 70 dp square brand card. Tapping it calls onClick with the brand, and value is handed
 * to BrandItemContent as the navigation flag.
 */
@Composable
fun BrandItem(brand: String, onClick: (String) -> Unit, navController: NavHostController) {
    val value = remember { mutableStateOf(false) }
    // type is never reassigned here, so routes built below use its initial text.
    var type by remember { mutableStateOf("nothing") }


    Card(
        modifier = Modifier
            .width(70.dp)
            .height(70.dp)
            .clickable {
                onClick(brand)
            },
        shape = RoundedCornerShape(8.dp), // Rounded corners
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation()
    ) {
        BrandItemContent(value, brand)(this)
    }

    // Resets the flag before navigating, so one trigger navigates once. For brand X with type
    // unchanged, the route is car_price_screen/nothing/X.
    if (value.value) {
        value.value = false
        navController.navigate("car_price_screen/$type/$brand") {}
    }
}


/**
 * Header row for the car section: a "more" link on the start side and the car title filling the
 * rest with end-aligned text.
 */
@Composable
fun BrandsMore(navController: NavHostController) {
    val context = LocalContext.current
    // value is the navigation flag. brand and brandName keep their initial text because nothing
    // here assigns them.
    var value by remember { mutableStateOf(false) }
    var brand by remember { mutableStateOf("nothing") }
    var brandName by remember { mutableStateOf("nothing") }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, end = 16.dp)
                .clickable {
                    // Reset when the navigation runs below.
                    value = true
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_backward),
                contentDescription = "Next Icon",
                modifier = Modifier.padding(end = 4.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            Text(
                text = ContextCompat.getString(context, R.string.more),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Text(
            text = ContextCompat.getString(context, R.string.car_label),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.End
        )
    }

    // Runs on the composition after the click. With the initial values the route is
    // car_price_screen/nothing/nothing.
    if (value) {
        value = false
        navController.navigate("car_price_screen/$brand/$brandName") {}
    }
}

/**
 * Header row for the asset section. It holds only the end-aligned title, with no link.
 */
@Composable
fun AssetPriceMore() {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = ContextCompat.getString(context, R.string.assets_label),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Shows a categories title above two equal-width buttons. Either button opens
 * CategoriesModalBottomSheet with an empty label.
 */
@Composable
fun CategoriesScreen(navController: NavHostController) {
    val context = LocalContext.current

    // state controls whether the sheet is composed. The sheet's dismiss callback sets it back to
    // false.
    val state = remember { mutableStateOf(false) }

    // The label starts as the text "null", but both buttons set it to empty before opening the
    // sheet. The sheet therefore always receives an empty string.
    var label = remember { mutableStateOf("null") }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 30.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = ContextCompat.getString(context, R.string.categories_label),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleSmall
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // First Box
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(64.dp)
                    .clip(RoundedCornerShape(8.dp)) // Ensures ripple stays within corners
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // In this first button the click is on the inner Row, while in the second button
                // it is on the Box. Both fill the same 64 dp area.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .clickable {
                            label.value = ""
                            state.value = true
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = ContextCompat.getString(context, R.string.real_label),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_building),
                        contentDescription = "Building Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp)) // Provides spacing between boxes

            // Second Box
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(64.dp)
                    .clip(RoundedCornerShape(8.dp)) // Ensures ripple stays within corners
                    .background(Color.White)
                    .clickable {
                        label.value = ""
                        state.value = true
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = ContextCompat.getString(context, R.string.vehicle_label),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_vehicle_icon),
                        contentDescription = "Vehicle Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }

    // Everything in this branch leaves composition when state turns false, including the
    // remembered titleRef. Each opening of the sheet therefore starts with an empty holder.
    if (state.value) {
        // The chosen title is kept for the ads route built from the slug.
        val titleRef = remember { Ref.ObjectRef<Any?>() }

        // The CategoriesViewModel is obtained only while the sheet is shown.
        val svm = hiltViewModel<CategoriesViewModel>()
        val words = label.value

        // The fifth callback stores whatever the sheet passes into titleRef.element.
        // NavigateToAdsCategory receives the same holder, so it can read the title stored there.
        CategoriesModalBottomSheet(
            svm,
            navController,
            words,
            { state.value = false },
            { titleRef.element = it },
            NavigateToAdsCategory(navController, titleRef)
        )
    }
}

/**
 * Builds the city chip text from the set of city ids saved under selected_city_ids in the private
 * app_prefs file.
 */
fun cityLabel(context: Context): String {
    val prefs: SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    // A missing set and an empty set are handled alike, because both give an empty set.
    val ids = prefs.getStringSet("selected_city_ids", emptySet()) ?: emptySet()

    // The count chooses the case. With 0 ids the label is the user's city name, or
    // select_city_label when there is none. With 3 ids, the "*" in selected_city_prefix is
    // replaced by "3".
    return when (ids.size) {
        0 -> G.user?.city?.name ?: ContextCompat.getString(context, R.string.select_city_label) // Default label
        // With one id the count is written as "1" directly. The result is the same text the else
        // branch would give.
        1 -> ContextCompat.getString(context, R.string.selected_city_prefix).replace("*", "1")
        else -> ContextCompat.getString(context, R.string.selected_city_prefix).replace("*", ids.size.toString()) // Display city count
    }
}

/**
 * Shows a first-time snackbar once, driven by the first_login flag in SessionManager's
 * preferences.
 */
@Composable
fun ShowToast(context: Context) {
    val sessionManager = remember { SessionManager(context) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The flag is read on every composition, and a missing key counts as false.
    val isFirstTime = sessionManager.preferences.getBoolean("first_login", false)

    // The flag is cleared in the same pass that shows the snackbar. SharedPreferences apply
    // updates the in-memory values at once and writes to disk later. Any later recomposition of
    // this function therefore reads false and no longer shows CustomSnackbar.
    if (isFirstTime) {
        val message = ContextCompat.getString(context, R.string.first_time_plan)
        // The dismiss callback launches a coroutine in this composition's scope to dismiss
        // whatever snackbar the local host state is currently showing.
        CustomSnackbar(
            message,
            { scope.launch { snackbarHostState.currentSnackbarData?.dismiss() } }
        )
        val editor = sessionManager.preferences.edit()
        editor.putBoolean("first_login", false)
        editor.apply()
    }
}
