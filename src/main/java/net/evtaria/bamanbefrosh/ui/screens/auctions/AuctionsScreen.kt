/*
 * Builds the auctions list screen in Jetpack Compose. AuctionsScreen collects the view model's
 * flows as state, starts effects keyed on the search text, the latest result and the bookmark
 * state, and hands everything to a body lambda. FiltersAndCategories draws the category chip and
 * filter row, and opens a categories bottom sheet whose title and slug callbacks write back into
 * the auctions view model. ShowAuctions shares the view model's list state and calls onLoadMore
 * when the last visible item is within two of the end, unless a page is loading or the previous
 * one failed.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesModalBottomSheet
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Each collectAsState call turns a view model flow into Compose state, so a new emission
 * recomposes this screen and restarts any effect keyed on that value.
 */
@Composable
fun AuctionsScreen(navController: NavHostController, viewModel: AuctionsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val auctions = viewModel.currentAuction.collectAsState()
    val resource = viewModel.auctions.collectAsState()
    val page = viewModel.page.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val canLoadMore = viewModel.canLoadMore.collectAsState()
    val searchText = viewModel.searchText.collectAsState()
    val bookmarkState = viewModel.bookmarkState.collectAsState()

    // Saved with the back stack entry, so coming back from a detail does not reload page 1.
    val lastQuery = rememberSaveable { mutableStateOf("") }
    // Holds System.identityHashCode of the last resource passed to loadMoreEffect, starting at 0.
    // Because it is saveable, returning to this screen with the same resource object skips the
    // merge step.
    val handledResource = rememberSaveable { mutableStateOf(0) }
    // A plain remember, so unlike lastQuery it resets to false whenever the screen re-enters
    // composition.
    val isSearchActive = remember { mutableStateOf(false) }
    // One shared flag: loadMoreEffect receives it here, and ShowAuctions reads it to hold back
    // automatic paging after a failure.
    val loadMoreFailed = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { initSearchTextEffect(viewModel) }
    // A new search text value cancels the running effect and starts a fresh one.
    LaunchedEffect(searchText.value) {
        searchQueryEffect(viewModel, lastQuery, isSearchActive, navController, searchText)
    }
    // Keyed on the resource object itself, so each new emission restarts this block even if its
    // contents are equal.
    LaunchedEffect(resource.value) {
        // A result already merged before the screen left composition is not appended again.
        if (handledResource.value != System.identityHashCode(resource.value)) {
            handledResource.value = System.identityHashCode(resource.value)
            loadMoreEffect(viewModel, loadMoreFailed, resource, page, auctions, context)
        }
    }
    // Re-runs for every new bookmark state value.
    LaunchedEffect(bookmarkState.value) { bookmarkEffect(viewModel, bookmarkState, context) }

    bamanbefroshTheme(false) {
        // AuctionsScreenBodyLambda returns a composable lambda, and the trailing parentheses
        // invoke it at once inside the theme.
        AuctionsScreenBodyLambda(
            context, navController, auctions, isLoading, canLoadMore, loadMoreFailed,
            viewModel, searchText, resource
        )()
    }
}

@Composable
fun FiltersAndCategories(
    context: Context,
    navController: NavHostController,
    auctionsViewModel: AuctionsViewModel = hiltViewModel()
) {
    val categoriesText by auctionsViewModel.filterText.collectAsState()
    val isBottomSheetOpen = remember { mutableStateOf(false) }
    // The string "null" is passed as parentId, and within this function nothing writes a new
    // value.
    val selectedCategory = remember { mutableStateOf("null") }

    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier
                .wrapContentWidth()
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // IntrinsicSize.Max gives the chip a definite width, so the weighted Text inside can
            // share space with the chevron. A tap toggles the sheet, so a second tap closes it.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .background(
                        color = Color(0xFFE3F2FD),
                        shape = RoundedCornerShape(12)
                    )
                    .padding(4.dp)
                    .clickable(onClick = { isBottomSheetOpen.value = !isBottomSheetOpen.value }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.chevrondown),
                    contentDescription = "Chevron Down",
                    modifier = Modifier.padding(start = 8.dp, end = 6.dp),
                )
                Text(
                    text = categoriesText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.inverseSurface,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = ContextCompat.getString(context, R.string.van),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        // The weighted spacer takes the leftover width, pushing the filter label and icon to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = ContextCompat.getString(context, R.string.filter),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.filter_lines),
            contentDescription = "Filter Icon",
            modifier = Modifier.padding(end = 8.dp)
        )
    }

    // The sheet and its view model are obtained only while the flag is true, and dismissing sets
    // the flag back to false. Both callbacks wrap the same auctions view model, differing only in
    // the integer passed to SearchTextCallback.
    if (isBottomSheetOpen.value) {
        val categoriesVM: CategoriesViewModel = hiltViewModel()
        CategoriesModalBottomSheet(
            viewModel = categoriesVM,
            navController = navController,
            parentId = selectedCategory.value,
            onDismissRequest = { isBottomSheetOpen.value = false },
            catTitle = SearchTextCallback(auctionsViewModel, 0),
            catSlug = SearchTextCallback(auctionsViewModel, 1)
        )
    }
}

@Composable
fun ShowAuctions(
    navController: NavHostController,
    auctionsData: Auctions,
    showLoader: Boolean,
    isLoading: Boolean,
    loadMoreFailed: MutableState<Boolean>,
    context: Context,
    cityTemp: String,
    categorySlug: String,
    onLoadMore: () -> Unit,
    auctionsViewModel: AuctionsViewModel = hiltViewModel()
) {
    // Taken from the view model instead of remembered here, so the scroll position outlives this
    // composable.
    val listState = auctionsViewModel.listState

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame that changes layoutInfo.
    val reachedEnd by remember {
        derivedStateOf {
            val list = listState.layoutInfo
            val total = list.totalItemsCount
            val lastVisible = list.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 items and index 18 last visible, 18 >= 18 is true. With an empty
            // list, lastVisible falls back to 0 and 0 >= -2 is true, so reachedEnd starts true and
            // only the other conditions hold back loading.
            lastVisible >= total - 2 // Load more when the end of the list is near
        }
    }

    // Runs when reachedEnd, isLoading or showLoader changes. If a page loads while the user is
    // still at the end, this fires again once loading ends. After a failed page it waits for the
    // retry footer instead of loading again.
    LaunchedEffect(reachedEnd, isLoading, showLoader) {
        // showLoader doubles as the "more pages exist" signal here, so when it is false, reaching
        // the end does nothing.
        if (reachedEnd && !isLoading && showLoader && !loadMoreFailed.value) {
            onLoadMore()
        }
    }

    // The caller's showLoader controls the footer, while the failed-page flag is passed under the
    // parameter name showLoader. The query and filter come from cityTemp and categorySlug.
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        content = AuctionsListContent(
            auctions = auctionsData,
            showFooter = showLoader,
            showLoader = loadMoreFailed,
            viewModel = auctionsViewModel,
            navController = navController,
            context = context,
            query = cityTemp,
            filter = categorySlug
        )
    )
}
