/*
 * Shows a paged, filterable list of ads for one category and keeps it in step with AdsViewModel,
 * whose flows it collects as Compose state. AdsScreen sets the category slug and title once,
 * reloads when the search query changes, and hands each new result to resourceStateHandler, which
 * grows selectedAd. ShowAds asks for the next page through loadMore when the list reaches its last
 * item. A failed first page raises a no-internet sheet at screen level, while a failed later page
 * is passed down as loadMoreFailed so the list offers the retry itself. The scroll position is
 * written back to the view model, and each chip in AppliedFiltersBar removes one filter through a
 * numbered action.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.ui.screens.activity.ScreenActionLambda
import net.evtaria.bamanbefrosh.ui.screens.home.AdsItem
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesModalBottomSheet
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Effects that drive loading and report errors come first, then the filter bars and the list
 * inside one column. categoryS is only passed to setCategorySlug, while categoryT becomes the
 * title and is also passed to ShowAds as its categorySlug.
 */
@Composable
fun AdsScreen(
    navController: NavHostController,
    categoryS: String,
    categoryT: String,
    viewModel: AdsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val query = viewModel.searchQuery.collectAsState()
    val adsResultState = viewModel.adsResultState.collectAsState()

    val selectedAd = viewModel.selectedAd.collectAsState()
    val page = viewModel.page.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val canLoadMore = viewModel.canLoadMore.collectAsState()
    val bookmarkResultState = viewModel.bookmarkResultState.collectAsState()
    // Set only by the result effect below when the current page is 1 or lower, and cleared when
    // the no-internet sheet is dismissed or when a later result for such a page is not an error.
    val loadingFailedState = remember { mutableStateOf(false) }
    var loadingFailed by loadingFailedState
    // Holds whether the latest page past the first failed. ShowAds receives it both as a plain
    // value and as the state itself, so the list can hide its spinner and open the retry sheet.
    val loadMoreFailed = remember { mutableStateOf(false) }
    val totalPages = viewModel.totalPages.collectAsState()
    val lastPage = viewModel.lastPage.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    // The first visible index and offset are read from the view model's totalPages (converted with
    // toInt) and lastPage values. This only runs when nothing was saved, because
    // LazyListState.Saver restores the saved position after recreation.
    val listState = rememberSaveable(saver = LazyListState.Saver) {

        LazyListState(
            totalPages.value.toInt(),
            lastPage.value
        )
    }
    
    // Every scroll change, as an index and offset pair, is forwarded to setPreviousLazyListState.
    // The view model therefore always holds the latest position. The effect is keyed on listState,
    // so it starts once for this state object.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                
                viewModel.setPreviousLazyListState(index, offset)
            }
    }


    // The sheet's retry callback does nothing here; only dismissing it clears the flag. The next
    // result for page 1, error or not, sets the flag again.
    if (loadingFailed) {
        NoInternetBottomSheet(
            context,
            { },
            { loadingFailed = false },
            false
        )
    }

    // Keyed on Unit, so the slug is set once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.setCategorySlug(
            categoryS
        )
    }
    // The effect also runs on first composition, so it loads the initial page. It reads the query
    // from the view model at launch rather than from the collected value.
    LaunchedEffect(query.value) {
        // Reload from the first page whenever the search query changes
        viewModel.refresh(context, navController, viewModel.searchQuery.value)
    }

    // Keyed on the whole result, so a page that arrives right after its loading state (both seen
    // as Success) is still handled.
    LaunchedEffect(adsResultState.value) {
        // Appends page N to selectedAd, sets canLoadMore and ends loading.
        resourceStateHandler(viewModel, loadMoreFailed, loadingFailedState, context, adsResultState, page, selectedAd)
        // A failure past the first page is reported by the list itself
        val failed = adsResultState.value.status == Status.ERROR
        // The page number decides which flag receives the failure, and a non-error result resets
        // that flag. Example: on page 3, an ERROR sets loadMoreFailed to true and leaves
        // loadingFailed alone; a later SUCCESS on page 3 sets it back to false.
        if (page.value > 1) {
            loadMoreFailed.value = failed
        } else {
            loadingFailed = failed
        }
    }

    // Keyed on status alone, so two results in a row with the same status run this block only
    // once. A LOADING or null status in between is needed before a second snackbar appears.
    LaunchedEffect(bookmarkResultState.value.status) {
        when (bookmarkResultState.value.status) {
            Status.SUCCESS -> {
                // The cast is unchecked, so the data type of the bookmark result is not verified
                // here.
                @Suppress("UNCHECKED_CAST")
                bookmarkResultHandler(loadMoreFailed, context, bookmarkResultState as androidx.compose.runtime.State<net.evtaria.bamanbefrosh.utlis.Resource<Bookmarked>>, viewModel)
                // The text is the message of the Bookmarked data. It falls back to the no_message
                // string when the data is not a Bookmarked or has no message. The success branch
                // passes status true and the error branch passes false.
                showAnimatedSnackBar(
                    context,
                    "",
                    (bookmarkResultState.value.data as? Bookmarked)?.message ?: context.getString(R.string.no_message),
                    status = true,
                )
            }

            Status.ERROR -> {
                showAnimatedSnackBar(
                    context,
                    "",
                    bookmarkResultState.value.message ?: context.getString(R.string.no_message),
                    status = false
                )
            }
            // Loading and null statuses show nothing.
            Status.LOADING -> {}
            null -> {}
        }
    }

    bamanbefroshTheme(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            AppliedFiltersBar(navController, viewModel)

            // The callback is handed on to the filter sheet's action handler. When invoked, it
            // scrolls the list to item 0 on the screen's coroutine scope, since scrollToItem
            // suspends.
            FiltersAndCategories(
                context,
                navController,
                categoryT,
                {
                    coroutineScope.launch {
                        listState.scrollToItem(0)
                    }
                },
                viewModel
            )
            // Nothing is drawn below the bars until the first page has arrived; later pages append.
            selectedAd.value.takeIf { page.value > 1 || adsResultState.value.status == Status.SUCCESS }?.let { ads ->
                ShowAds(
                    navController,
                    ads,
                    loading.value,
                    loadMoreFailed.value,
                    { viewModel.loadMore(context, navController, viewModel.searchQuery.value) },
                    viewModel,
                    context,
                    loadMoreFailed,
                    categoryT,
                    listState
                )
            }
        }
    }
}


/**
 * Shows a chip for each active filter plus a link that clears them all, and draws nothing unless
 * hasFilter holds. Each chip's close icon builds an AdsFilterAction with its own number from 1 to
 * 9 and calls the returned action at once.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AppliedFiltersBar(navController: NavHostController, viewModel: AdsViewModel) {
    val context = LocalContext.current
    val appliedFiltersParams = viewModel.filterParams.collectAsState()
    val filter = appliedFiltersParams.value
    // A filter counts as active when type is non-blank or any numeric bound is above zero; null,
    // zero and negative bounds are ignored. A type other than sale, exchange or abandon still
    // makes the bar appear. The when below draws no chip for such a type, leaving only the clear
    // link.
    val hasFilter = !filter.type.isNullOrBlank() ||
            isPositiveLong(filter.minPrice) ||
            isPositiveLong(filter.maxPrice) ||
            isPositiveLong(filter.minDownPayment) ||
            isPositiveLong(filter.maxDownPayment) ||
            isPositiveLong(filter.yearMin) ||
            isPositiveLong(filter.yearMax) ||
            isPositiveInt(filter.mileageMin) ||
            isPositiveInt(filter.mileageMax)


    if (hasFilter) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Types are matched by exact text, and all three type chips use action number 1.
                when (filter.type) {
                    "sale" -> FilterChipBlue(context.getString(R.string.search_sale)) {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 1)()
                    }

                    "exchange" -> FilterChipBlue(context.getString(R.string.exchange)) {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 1)()
                    }

                    "abandon" -> FilterChipBlue(context.getString(R.string.bail)) {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 1)()
                    }
                }

                // formatNumber runs before takeIf checks the value, so a null bound is formatted
                // to an empty string and then dropped. Example: minPrice 2500000 gives chip text
                // containing 2,500,000 in a locale whose grouping separator is a comma.
                formatNumber(filter.minPrice).takeIf { isPositiveLong(filter.minPrice) }?.let {
                    FilterChipBlue(text = "${context.getString(R.string.from_price)} ${it} ${context.getString(R.string.toman)}") {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 2)()
                    }
                }

                formatNumber(filter.maxPrice).takeIf { isPositiveLong(filter.maxPrice) }?.let {
                    FilterChipBlue(text = "${context.getString(R.string.to_price)} ${it}  ${context.getString(R.string.toman)}") {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 3)()
                    }
                }

                formatNumber(filter.minDownPayment).takeIf { isPositiveLong(filter.minDownPayment) }
                    ?.let {
                        FilterChipBlue(text = "${context.getString(R.string.from_cash)} ${it}  ${context.getString(R.string.toman)}") {
                            AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 4)()
                        }
                    }

                formatNumber(filter.maxDownPayment).takeIf { isPositiveLong(filter.maxDownPayment) }
                    ?.let {
                        FilterChipBlue(text = "${context.getString(R.string.to_cash)} ${it}  ${context.getString(R.string.toman)}") {
                            AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 5)()
                        }
                    }

                // Years are shown as plain digits, without a thousands separator.
                filter.yearMin.takeIf { isPositiveLong(filter.yearMin) }?.let {
                    FilterChipBlue(text = "${context.getString(R.string.select_year_min)} ${it}  ${context.getString(R.string.year)}") {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 6)()
                    }
                }

                // Same pattern as yearMin, with action number 7.
                filter.yearMax.takeIf { isPositiveLong(filter.yearMax) }?.let {
                    FilterChipBlue(text = "${context.getString(R.string.select_year_max)} ${it}  ${context.getString(R.string.year)}") {
                        AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 7)()
                    }
                }

                // Mileage values are Int?, so they are checked with isPositiveInt. formatNumber
                // widens them to Long before grouping the digits.
                formatNumber(filter.mileageMin).takeIf { isPositiveInt(filter.mileageMin) }
                    ?.let {
                        FilterChipBlue(text = "${context.getString(R.string.at_least_distance_traveled)} ${it}  ${context.getString(R.string.distance)}") {
                            AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 8)()
                        }
                    }

                formatNumber(filter.mileageMax).takeIf { isPositiveInt(filter.mileageMax) }
                    ?.let {
                        FilterChipBlue(text = "${context.getString(R.string.max_distance_traveled)} ${it}  ${context.getString(R.string.distance)}") {
                            AdsFilterAction(viewModel, context, navController, appliedFiltersParams, 9)()
                        }
                    }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = ContextCompat.getString(context, R.string.delete_filters),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable {
                        // The clear link builds a ScreenActionLambda with code 1 and runs it on
                        // click; the chips call AdsFilterAction instead.
                        ScreenActionLambda(viewModel, context, navController, 1)()
                    }
            )
        }
    }

}


/**
 * Draws one blue rounded chip with a close icon and its text. Only the 16 dp icon is clickable, so
 * taps on the text do nothing.
 */
@Composable
fun FilterChipBlue(text: String, onRemove: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color(0xFF2196F3), RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Remove",
            tint = Color.White,
            modifier = Modifier
                .size(16.dp)
                .clickable { onRemove() }
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(text = text, color = Color.White)
    }
}


/**
 * The start side holds a pill showing the view model's sortOrder text, which opens the categories
 * sheet, with the category label beside it. The end side holds a filter label and icon that open
 * the filter sheet. Each sheet is shown while its flag is true and closes by resetting that flag
 * through its dismiss callback.
 */
@Composable
fun FiltersAndCategories(
    context: Context,
    navController: NavHostController,
    categoryT: String,
    onFiltersApplied: () -> Unit,
    viewModel: AdsViewModel = hiltViewModel()
) {
    val sortOrder = viewModel.sortOrder.collectAsState()

    val showCategorySheet = remember { mutableStateOf(false) }
    val showFilterSheet = remember { mutableStateOf(false) }
    // This value is never reassigned in this function, so the categories sheet always receives the
    // literal text "null" from here.
    val value = remember { mutableStateOf("null") }
    // Sets the category title once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.setCategoryTitle(categoryT)
    }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 8.dp)
        ) {
            // The pill's width comes from the content's max intrinsic width, and the text's weight
            // fills whatever the chevron leaves. clickable is applied after the 4 dp padding, so
            // that outer ring of the pill does not respond to taps.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .background(Color(0xFFE3F2FD), RoundedCornerShape(12.dp))
                    .padding(4.dp)
                    .clickable { showCategorySheet.value = true }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.chevron_down),
                    contentDescription = "Chevron Down",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 6.dp)
                )



                Text(
                    text = sortOrder.value,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.inverseSurface,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                )
            }
            Spacer(Modifier.width(4.dp))

            Text(
                text = ContextCompat.getString(context, R.string.category),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        // Takes all free width, pushing the filter action to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // Right Actions
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .wrapContentWidth()
                .clickable {
                    showFilterSheet.value = true
                }
        ) {
            Text(
                text = ContextCompat.getString(context, R.string.filter),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(id = R.drawable.filters_24dp),
                contentDescription = "Filter Icon",
                modifier = Modifier
                    .padding(end = 8.dp)
            )

        }

    }
    
    // The sheet gets two AdsViewModelCallback objects on the same view model, told apart only by 0
    // and 1.
    if (showCategorySheet.value) {
        CategoriesModalBottomSheet(
            hiltViewModel<CategoriesViewModel>(),
            navController,
            value.value,
            { showCategorySheet.value = false }, AdsViewModelCallback(viewModel, 0), AdsViewModelCallback(viewModel, 1))
    }
    // The filter sheet is seeded with the current sort order and the view model's search query.
    // Its action handler carries onFiltersApplied, which scrolls the list back to the top.
    if (showFilterSheet.value) {
        AdsFiltersModalBottomSheet(
            navController,
            sortOrder.value,
            viewModel.searchQuery.value,
            { showFilterSheet.value = false }, AdsActionHandler(0, viewModel, context, navController, onFiltersApplied))
    }

}

/**
 * Renders the ads as a lazy list with an optional spinner row, or a single footer item when there
 * are no ads. The next page is requested when the last item becomes visible. Loading, error and
 * retry are driven by the caller's flags, and a failed load opens a no-internet sheet whose retry
 * calls onLoadMore again.
 */
@Composable
fun ShowAds(
    navController: NavHostController,
    adsData: Ads,
    isLoading: Boolean,
    hasLoadError: Boolean,
    onLoadMore: () -> Unit,
    viewModel: AdsViewModel = hiltViewModel(),
    context: Context,
    loadMoreFailed: MutableState<Boolean>,
    categorySlug: String,
    listState: LazyListState,
) {
    var showNoInternet by remember { mutableStateOf(false) }
    // derivedStateOf re-reads the layout info on each layout change but only notifies readers when
    // the Boolean flips. Example: with 20 items, seeing item 19 gives true. A list with no
    // laid-out items also gives true, because the missing last index falls back to 0 and 0 >= -1.
    val shouldLoadMore = remember {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= totalItems - 1
        }
    }

    // Keyed on the Boolean, so the block runs only when it changes, and it sees isLoading and
    // hasLoadError as they were at that moment. Staying at the bottom does not request again. The
    // flag turns false only once appended items put the last visible index below the new last
    // index, and scrolling down then turns it true again.
    LaunchedEffect(key1 = shouldLoadMore.value) {
        if (shouldLoadMore.value && !isLoading) {
            // When the last load failed, reaching the end shows the sheet instead of requesting
            // again, so a failing connection does not cause repeated requests.
            if (hasLoadError) {
                showNoInternet = true
            } else {
                onLoadMore()
            }
        }
    }

    // Retry hides the sheet and loads again. Dismissing only hides it, and loadMoreFailed keeps
    // whatever value the caller last set.
    if (showNoInternet) {
        NoInternetBottomSheet(
            context,
            {
                showNoInternet = false
                onLoadMore()
            }, { showNoInternet = false },
            isVisible = true
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        state = listState
    ) {
        // With at least one ad, the rows and the optional spinner are drawn. Otherwise a single
        // footer item takes their place.
        if (adsData.data.isNotEmpty()) {

            // A null title, address or update time, or an empty album, falls back to an empty
            // string. Price and the bookmarked flag pass through unchanged, and the bookmark and
            // detail actions are built for each ad.
            itemsIndexed(adsData.data) { index, ad ->
                AdsItem(ad.title ?: "", ad.price, ad.address ?: "", ad.updatedAt?.formatted ?: "", ad.album.firstOrNull()?.file ?: "",
                    Color.White, ad.bookmarked, BookmarkAdAction(viewModel, ad, navController), NavigateToAdDetail(navController, ad))

            }

            // The spinner shows only while a page is loading and the last load has not failed. It
            // reads the state itself rather than the hasLoadError copy.
            if (isLoading && !loadMoreFailed.value) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(8.dp)
                        )
                    }
                }
            }
        } else {
            // The value returned by ShowAdsFooterItem is called directly with this item scope, the
            // current composer and 0.
            item { ShowAdsFooterItem(context, viewModel, navController, categorySlug).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
    }


}

/**
 * Returns an empty string for null. Otherwise it converts to Long, which drops any fraction of a
 * floating value, and groups digits with the default locale's separator. Example: 1234567 becomes
 * 1,234,567 where the separator is a comma.
 */
fun formatNumber(number: Number?): String {
    if (number == null) {
        return ""
    }
    return String.format("%,d", number.toLong())
}

/**
 * Treats null as 0, so null, zero and negative values all give false.
 */
fun isPositiveInt(value: Int?): Boolean {
    return (value ?: 0) > 0
}

/**
 * Long counterpart of isPositiveInt, with the same null-as-zero rule.
 */
fun isPositiveLong(value: Long?): Boolean {
    return (value ?: 0L) > 0L
}
