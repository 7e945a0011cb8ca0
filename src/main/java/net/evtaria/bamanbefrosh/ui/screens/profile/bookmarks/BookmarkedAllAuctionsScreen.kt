/*
 * Shows the user's bookmarked auctions as a list and lets each row be un-bookmarked or opened.
 * Loading only starts once the device reports a network. Three view-model flows drive it: a
 * successful load result is copied into the auctions flow, the auctions flow feeds the list, and
 * each bookmark-toggle result patches that same list. The slug of the last tapped row is kept in
 * the view model's searchQuery so the toggle result can be matched back to its row. A timeout or
 * "failed" error from either request opens the no-internet sheet, whose retry reruns the load.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsItem
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@Composable
fun BookmarkedAllAuctionsScreen(navController: NavHostController,model: BookmarkedAllAuctionsViewModel= hiltViewModel()) {
    val context = LocalContext.current
    // Reading each collected state's value during composition makes the screen recompose whenever
    // that flow emits.
    val resourceState = model.bookmarkedResourceFlow.collectAsState()
    val auctionsState = model.auctions.collectAsState()
    val bookmarkState = model.toggleResourceFlow.collectAsState()

    var showSheet by remember { mutableStateOf(false) }
    var retryCount by remember { mutableIntStateOf(0) }
    if (showSheet) {
        // The first callback is retry: it hides the sheet and bumps retryCount, which restarts the
        // keyed effect below. The second only dismisses the sheet and loads nothing.
        NoInternetBottomSheet(context, { showSheet = false; retryCount++ }, { showSheet = false }, true)
    }
    // Keyed on the retry count, so this runs when the screen enters composition and again on each
    // retry. When offline, the sheet is shown and nothing is loaded.
    LaunchedEffect(retryCount) {
        if (!SessionManager(context).isNetworkAvailable()) {
            showSheet = true
        } else {
            model.loadDataBookmarkedAuctions(navController)
        }
    }

    // The effect is keyed on status alone, so it restarts only when the status changes. Two
    // SUCCESS results in a row do not copy the second payload.
    LaunchedEffect(resourceState.value.status) {
        when (resourceState.value.status) {
            Status.LOADING -> {
            }

            // The safe cast copies only an Auctions payload; data of any other type is ignored.
            Status.SUCCESS -> {
                (resourceState.value.data as? Auctions)?.let { productResponse ->
                    model.auctions.value = productResponse
                }
            }

            Status.ERROR -> {
                // A null message becomes empty, which matches neither word and so leads to an
                // empty toast.
                val msg = resourceState.value.message ?: ""
                // The match is case-sensitive: "connect failed" opens the sheet, but "Timeout"
                // would go to a toast.
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showSheet = true
                } else {
                    SessionManager(context).showShortToast(msg)
                }
            }
        }
    }

    LaunchedEffect(bookmarkState.value.status) {
        when (bookmarkState.value.status) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                (bookmarkState.value.data as? Bookmarked)?.let {
                    // This relies on onBookmarkClick having stored the tapped row's slug in
                    // searchQuery.
                    val slug = model.searchQuery.value
                    // A null bookmarked flag counts as false, so that row is also removed below.
                    val updated = it.bookmarked ?: false
                    // Only rows whose slug equals the stored slug change. For example, with slug
                    // "a" and updated true, row "a" gets bookmarked = true and every other row
                    // keeps its value.
                    val updatedData = model.auctions.value.data.map { item ->
                        if ( item.slug == slug) item.copy(bookmarked = updated) else item
                    }
                    model.auctions.value = model.auctions.value.copy(data = updatedData)

                    // The screen lists only bookmarked items, so an un-bookmarked row is dropped.
                    // If it was the last row, the empty-state text shows instead of the list.
                    if (!updated) {
                        val slugKey = model.searchQuery.value
                        model.auctions.value = model.auctions.value.copy(
                            data = model.auctions.value.data.filter {  it.slug != slugKey }
                        )
                    }
                }
            }
            Status.ERROR -> {
                val msg = bookmarkState.value.message ?: ""
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showSheet = true
                } else {
                    SessionManager(context).showShortToast(msg)
                }
            }
        }
    }

    // The light colour scheme is used whatever the system setting is.
    bamanbefroshTheme(
        darkTheme = false
    ) {
        Scaffold(
            topBar = {
                AppToolbar(title = ContextCompat.getString(context, R.string.barkmarks), showBackButton = true, {
                    // Back pops this screen off the navigation stack.
                    navController.popBackStack()
                })
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            Color(0xFFF0F0F0)
                        ).then(
                            Modifier.padding(
                                paddingValues
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ){
                    // The spinner shows only while loading with no rows yet. On a retry with rows
                    // already present, the list stays visible.
                    if (resourceState.value.status == Status.LOADING && auctionsState.value.data.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(top = 32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 3.dp
                            )
                        }
                    } else if (auctionsState.value.data.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(8.dp)
                        ) {
                            items(auctionsState.value.data) { item ->
                                AuctionsItem(
                                    title = item.title ?: "",
                                    value1 = item.minPrice,
                                    value2 = item.maxPrice,
                                    expireTime =  item.expireAt?.raw ?: "",
                                    date =  item.updatedAt?.formatted ?: "",
                                    image = item.album.firstOrNull()?.file ?: "",
                                    color = Color.White,
                                    isBookmarked = item.bookmarked,
                                    onBookmarkClick = {
                                        val slugKey =  item.slug.toString()
                                        model.viewModelScope.launch { model.toggleBookmark(slugKey, navController) }
                                        model.searchQuery.value =  item.slug.toString()
                                    },
                                    onMainClick = {
                                        navController.navigate(
                                            "auction_detail_screen"  + "/${item.id}" + "/${item.slug}"
                                        )
                                    }
                                )
                            }
                        }
                    } else {
                        // This branch is reached when the list is empty and the load status is not
                        // LOADING: after an empty success, after an error, or after the last
                        // bookmark is removed.
                        Box(
                            modifier = Modifier.fillMaxSize().padding(32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = context.getString(R.string.empty_bookmark),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.Gray,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        )
    }
}
