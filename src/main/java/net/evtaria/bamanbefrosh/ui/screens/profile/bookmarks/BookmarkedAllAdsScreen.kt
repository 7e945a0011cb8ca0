/*
 * Shows the user's bookmarked ads as a list, loading them through the view model once connectivity
 * is confirmed, and lets each row toggle its bookmark. Three view-model flows drive it: the raw
 * bookmarked-ads response, a local ad list in adState, and the bookmark-toggle result. Effects
 * keyed on each response's status copy loaded ads into adState, patch or drop the toggled ad using
 * the slug held in queryState, and send errors either to a toast or to the no-internet sheet. The
 * body chooses a spinner, the list or an empty message from adState and the load status.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.screens.home.AdsItem
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@Composable
fun BookmarkedAllAdsScreen(
    navController: NavHostController,
    model: BookmarkedAllAdsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state by model.bookmarkedAdsFlow.collectAsState()
    val adState = model.adState.collectAsState()
    val toggleState = model.toggleBookmarkResult.collectAsState()

    // Network handling
    val showNoInternet = remember { mutableStateOf(false) }
    // This counter is the key of the loading effect below, so raising it is what makes a retry
    // reload the ads.
    val retryCount = remember { mutableIntStateOf(0) }
    if (showNoInternet.value) {
        // The first callback hides the sheet and raises retryCount, which restarts the loading
        // effect; the second only hides the sheet.
        NoInternetBottomSheet(context, { showNoInternet.value = false; retryCount.intValue++ }, { showNoInternet.value = false }, true)
    }

    // Ads load kro
    LaunchedEffect(retryCount.intValue) {
        // Connectivity is checked on first composition and again on each retry; when offline, the
        // sheet is shown instead of loading. Closing the sheet does not retry.
        if (!SessionManager(context).isNetworkAvailable()) {
            showNoInternet.value = true
        } else {
            // Whatever this call emits arrives through bookmarkedAdsFlow and is handled by the
            // status effect below.
            model.loadDataBookmarkedAds(navController)
        }
    }

    // Handle ads response
    LaunchedEffect(state.status) {
        when (state.status) {
            Status.SUCCESS -> {
                // The response is copied into adState because the list renders from adState, and
                // bookmark toggles edit that copy, not the response.
                state.data?.let { model.adState.value = it as Ads }
            }

            Status.ERROR -> {
                val msg = state.message.orEmpty()
                // The check is case-sensitive. "Connection failed" or "timeout" opens the
                // no-internet sheet, while a message such as "Not found" is shown as a toast; an
                // empty message also goes to the toast path.
                if (msg.contains("timeout") || msg.contains("failed"))
                    showNoInternet.value = true
                else SessionManager(context).showShortToast(msg)
            }

            else -> {}
        }
    }

    // Handle bookmark toggle response
    LaunchedEffect(toggleState.value.status) {
        when (toggleState.value.status) {
            Status.SUCCESS -> {
                (toggleState.value.data as? Bookmarked)?.let { responseData ->
                    val slug = model.queryState.value
                    val isBookmarked = responseData.bookmarked

                    val updatedList = model.adState.value.data.map { item ->
                        if (item.slug == slug) {
                            // A null bookmarked value counts as false here.
                            item.copy(bookmarked = isBookmarked == true)
                        } else {
                            item
                        }
                    }

                    // Writing a new copy of adState, rather than changing its list in place, is
                    // what lets the list recompose with the new flag.
                    model.adState.value = model.adState.value.copy(data = updatedList)

                    // If unbookmarked — remove from list
                    if (isBookmarked != true) {
                        // Any result that is not true removes the ad from the list, overriding the
                        // flag set above. With three ads and the middle one unbookmarked, two
                        // remain; if that was the last ad, the empty message is shown.
                        model.adState.value = model.adState.value.copy(
                            data = model.adState.value.data.toMutableList().filter { it.slug != model.queryState.value }
                        )
                    }
                }
            }

            Status.ERROR -> {
                val msg = toggleState.value.message.orEmpty()
                if (msg.contains("timeout") || msg.contains("failed"))
                    showNoInternet.value = true
                else SessionManager(context).showShortToast(msg)
            }

            else -> {}
        }
    }

    bamanbefroshTheme(false) {
        Scaffold(
            topBar = {
                AppToolbar(
                    title = ContextCompat.getString(context, R.string.h2),
                    showBackButton = true,
                    onBackClick = { navController.popBackStack() }
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF0F0F0))
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // The spinner appears only while loading with no ads held, so a reload after ads
                // exist keeps the current list on screen.
                if (state.status == Status.LOADING && adState.value.data.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 3.dp
                        )
                    }
                } else if (adState.value.data.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)
                    ) {
                        // Rows are keyed by ad id. A bookmark click starts the toggle and stores
                        // the row's slug in queryState for the toggle effect, and a row click
                        // opens the detail route built from the ad's id and slug.
                        items(
                            adState.value.data,
                            key = { ad -> ad.id!! }) { item ->
                            AdsItem(
                                title = item.title.toString(),
                                rating = item.price,
                                location = item.address.toString(),
                                date = item.updatedAt?.formatted.toString(),
                                image = item.album.firstOrNull()?.file.toString(),
                                backgroundColor = MaterialTheme.colorScheme.background,
                                bookmarked = item.bookmarked,
                                onBookmarkClick = {
                                    model.toggleBookmark(item.slug.toString(), navController)
                                    model.queryState.value = item.slug.toString()
                                },
                                onMainClick = {
                                    navController.navigate("ad_detail_screen/${item.id}/${item.slug}/ads")
                                }
                            )
                        }
                    }
                } else {
                    // This branch covers every case where adState is empty and no load is running,
                    // including a failed load and the removal of the last bookmarked ad.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = context.getString(R.string.s263),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
