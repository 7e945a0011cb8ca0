/*
 * Renders an ads listing screen inside a Material 3 scaffold: a top bar, a filter and category
 * row, an applied-filters bar, and then one of three bodies picked from the load status and the
 * current ad list. All inputs arrive as constructor fields, mostly Compose State holders, and
 * Content reads their values during composition, so a change to any of them recomposes the screen.
 * The list body hands the premium flag, refresh flag, search text and a shared expanded state to
 * ShowAds, together with a remembered search action built from the view model and navigation.
 * Content must be called from a composable context.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * These fields are only read here. The one exception is expandedState, which is passed on to
 * ShowAds as the MutableState holder itself rather than as its current value.
 */
internal class AdsScaffoldLambda(
    private val context: Context,
    private val navController: NavHostController,
    private val title: String,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val viewModel: AdsViewModel,
    private val adsState: State<Ads>,
    private val isPremium: State<Boolean>,
    private val isRefreshing: State<Boolean>,
    private val searchText: State<String>,
    private val expandedState: MutableState<Boolean>,
    private val resourceState: State<Resource>,
) {
    @Composable
    fun Content() {
        Scaffold(
            topBar = { AdsTopBar(context = context, navController = navController) }
        ) { paddingValues ->
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(Color(0xFFF0F0F0))
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The remember call is keyed on the scope and the list state, so one actions
                    // object survives recompositions and is rebuilt only when either key changes.
                    val actions = remember(coroutineScope, listState) { AdsScreenActions(0, coroutineScope, listState) }
                    FiltersAndCategories(context = context, navController = navController, currentRoute = title, actions = actions, null)

                    AppliedFiltersBar(navController = navController, viewModel = viewModel)

                    // Reading both State values at this point subscribes this composable scope to
                    // them, so a status change or a new ads object recomposes the body.
                    val currentState = resourceState.value.status
                    val ads = adsState.value

                    // The spinner shows only when nothing has loaded yet. For example, LOADING
                    // with 0 ads shows the spinner, while LOADING with 10 ads already present
                    // falls through and keeps the list visible during a reload.
                    if (currentState == Status.LOADING && ads.data.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 3.dp,
                            )
                        }
                    } else {
                        // Any case that is not the first load but has an empty list lands on the
                        // empty message below, whatever the status is. No separate error view is
                        // drawn here.
                        if (ads.data.isNotEmpty()) {
                            val isPremiumUser = isPremium.value
                            val isRefreshingValue = isRefreshing.value
                            // The key holds the searchText State object rather than its string, so
                            // typing does not rebuild the action. The current query is read
                            // separately just below.
                            val onSearchAction = remember(viewModel, context, navController, searchText) { AdsFilterAction(viewModel, context, navController, searchText, 0) }
                            val currentSearch = searchText.value
                            ShowAds(
                                navController = navController,
                                adsResult = ads,
                                showFullData = isPremiumUser,
                                rebuild = isRefreshingValue,
                                applySearch = onSearchAction,
                                applyFilters = null,
                                context = context,
                                isExpanded = expandedState,
                                currentSearchQuery = currentSearch,
                                listState = listState,
                            )
                        } else {
                            // The empty-list message comes from string resources through the
                            // context rather than stringResource, so it follows the configuration
                            // of that context.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(32.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = context.getString(R.string.empty_list),
                                    color = Color.Gray,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
