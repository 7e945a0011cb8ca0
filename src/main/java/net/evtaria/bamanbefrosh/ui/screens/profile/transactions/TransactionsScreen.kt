/*
 * Shows a paged, searchable list of earnings transactions backed by TransactionsViewModel.
 * TransactionsScreen collects the view model's resource, transaction, page and two flag flows. It
 * fetches the first page when the search query is empty and the device is online. When status
 * becomes Success or Error it updates the flags or navigates away. ShowTransaction hosts the
 * LazyColumn; reaching the end of the list calls back into TransactionsScreen's onLoadMore, which
 * asks the view model for the next page. FilterMenu only reports a chosen sort label upward. The
 * loading overlay drawn over the Scaffold is picked from the status plus the first and second
 * flags.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.ui.theme.ColorLightGray
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.NetworkUtils
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Dropdown that lets the user pick one of three localized sort labels; the choice is only reported
 * through onFilterSelected, and the caller owns selectedFilter.
 */
@Composable
fun FilterMenu(context: Context, selectedFilter: String, onFilterSelected: (String) -> Unit) {
    // Plain remember, not rememberSaveable, so the menu is closed again after a configuration
    // change.
    val expanded = remember { mutableStateOf(false) }
    // Options are resolved from string resources on each recomposition. selectedFilter is compared
    // against these localized texts, not against fixed keys, so a label change in resources
    // changes what matches.
    val options = listOf(
        context.getString(R.string.new_to_old),// New to Old
        context.getString(R.string.old_to_new), // Old to New
        context.getString(R.string.amount) // Amount
    )

    // The Box is the anchor that the DropdownMenu positions itself against, so the menu opens from
    // the bar's top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this wrap-content inner row (the text and icon) is clickable, not the whole
            // 56dp white bar.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp)
                    .clickable { expanded.value = true }
            ) {
                // Filter Text
                Text(
                    text = ContextCompat.getString(context, R.string.filter),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_filter_dark),
                    contentDescription = "Filter Icon",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }

        //  Dropdown Menu
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(Color.White)
                .width(180.dp)
        ) {
            // The MutableState itself is passed down, so FilterMenuItems reads and writes the same
            // open/closed flag as this menu.
            FilterMenuItems(
                options = options,
                onFilterSelected = onFilterSelected,
                selectedFilter = selectedFilter,
                expanded = expanded
            )
        }
    }
}

/**
 * Renders the loaded transactions and drives paging. hasMore and isLoading come from the caller.
 * The model defaults to hiltViewModel(), which in the same ViewModelStoreOwner resolves to the
 * same instance TransactionsScreen uses by default. The type argument receives the caller's
 * selected filter label.
 */
@Composable
fun ShowTransaction(
    navController: NavHostController,
    transactionData: Transactions,
    hasMore: Boolean, isLoading: Boolean, onLoadMore: () -> Unit,
    model: TransactionsViewModel = hiltViewModel(), context: Context,
    loadMoreFailed: MutableState<Boolean>, type: MutableState<String> // Track if the last load-more attempt failed
) {
    // Scroll position kept in the view model
    val listState = model.listState

    //network
    val showLoginDialog = remember { mutableStateOf(false) }

    // derivedStateOf makes this state change only when the end-of-list result flips, not on every
    // scroll frame; 3 is the argument given to isScrolledToEnd.
    val endOfListReached = remember {
        derivedStateOf {
            listState.isScrolledToEnd(3)
        }
    }
    // Keyed only on the end flag, so the effect reruns when the user reaches or leaves the end. If
    // a page loads while the list stays at the end, no new load starts until the user scrolls away
    // and back, because changes to isLoading or hasMore do not restart it.
    LaunchedEffect(endOfListReached.value) {
        if (endOfListReached.value && !isLoading && hasMore) {
            if (NetworkUtils.isInternetAvailable(context)) {
                onLoadMore()
            } else {
                // Offline at the end of the list shows the sheet instead of loading; onRetry below
                // then calls onLoadMore directly.
                showLoginDialog.value = true
            }
        } else {
            // Leaving the end of the list, or reaching it while loading or with no more pages,
            // hides any open sheet.
            showLoginDialog.value = false
        }
    }

    if (showLoginDialog.value) {
        NoInternetBottomSheet(
            context,
            onRetry = {
                showLoginDialog.value = false
                onLoadMore()
            },
            onDismiss = { showLoginDialog.value = false },true
        )
    }

    // LazyColumn and pass the LazyListState
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        content = TransactionsLazyListContent(
            transactionData = transactionData,
            hasMore = hasMore,
            loadMoreFailed = loadMoreFailed,
            context = context,
            model = model,
            type = type,
            navController = navController

        )
    )
}
/**
 * Entry composable for the earnings list. It owns the search query and the filter selection,
 * reacts to view model status changes and lays out the top bar, search, list and loading overlay.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionsScreen(
    navController: NavHostController,
    model: TransactionsViewModel = hiltViewModel()
) {

    // The context is used for string lookups, network checks and the bottom sheets throughout this
    // screen.
    val context = LocalContext.current
    val resourceState = model.resourceStateFlow.collectAsState()
    val transactionsState = model.transactionsStateFlow.collectAsState()
    val pageState = model.pageStateFlow.collectAsState()
    val secondFlagState = model.secondFlagStateFlow.collectAsState()
    val firstFlagState = model.firstFlagStateFlow.collectAsState()
    // The query survives configuration changes, so the fetch effect below does not rerun just
    // because of a rotation.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val type = rememberSaveable { mutableStateOf("cash") }
    val showLoginDialog = remember { mutableStateOf(false) }
    // Defaults to the localized "new to old" label, which FilterMenu and ShowTransaction receive
    // as the current choice.
    val selectedFilter = remember { mutableStateOf(context.getString(R.string.new_to_old)) }
    val showNoInternetSheet = remember { mutableStateOf(false) }

    // onRetry does nothing here, so the sheet only goes away through onDismiss.
    if (showLoginDialog.value) {
        NoInternetBottomSheet(
            context,
            onRetry = {},
            onDismiss = { showLoginDialog.value = false },false
        )
    }

    // Runs on first composition and again whenever the query becomes empty, for example after it
    // is cleared. A non-empty query fetches nothing here; filtered fetches go through
    // onSubmitDate.
    LaunchedEffect(searchQuery.value) {
        if (searchQuery.value.isEmpty()) {
            if (NetworkUtils.isInternetAvailable(context)) {
                model.fetchTransactionsState()
            } else {
                showLoginDialog.value = true
            }
        }
    }

    // Keyed on status alone, so it reruns only when the status value changes, such as Loading to
    // Success, not when the data changes under the same status.
    LaunchedEffect(resourceState.value.status) {
        when (resourceState.value.status) {

            Status.Success ->
            {
                // Clearing the first flag after any success moves the loading overlay from the
                // always-shown scaffold loader to the branch that depends on the second flag.
                model.setFirstFlagStateFlowFalse()
                // A successful but empty result sets showNoInternetSheet, which the effect further
                // down turns into navigation to "add_disclaimers".
                if (transactionsState.value.isEmpty()) {
                    showNoInternetSheet.value = true
                }
                // hasMore is a string. Empty or "0" means no further page; "1", say, sets the
                // second flag true, which enables load-more in ShowTransaction and the
                // LoadingScreen overlay during later loads.
                if(pageState.value.hasMore.isEmpty() || pageState.value.hasMore == "0")
                {
                    model.setSecondFlagStateFlowFalse()
                }
                else
                {
                    model.setSecondFlagStateFlowTrue()
                }

            }

            // On error, the offline sheet appears only if the device is offline, and an empty list
            // also leads to the disclaimers navigation.
            Status.Error -> {
                if (!NetworkUtils.isInternetAvailable(context))
                    showLoginDialog.value = true
                if(transactionsState.value.isEmpty())
                    showNoInternetSheet.value = true

            }

            else -> {}
        }
    }

    bamanbefroshTheme(false) {

        // The flag is reset before navigating so the route is pushed once per trigger. The reset
        // restarts this effect with false, which does nothing, and a later true navigates again.
        LaunchedEffect(showNoInternetSheet.value) {
            if (showNoInternetSheet.value) {
                showNoInternetSheet.value = false
                navController.navigate("add_disclaimers")
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.height(100.dp),
                    navigationIcon = {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = MaterialTheme.colorScheme.onPrimary,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    },
                    title = { Text(
                        text = context.getString(R.string.all_earnings),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.bodyLarge
                    )},
                    colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )
            },
            content = { paddingValues ->
                if (transactionsState.value.isNotEmpty() || searchQuery.value.isNotEmpty() || resourceState.value.status == Status.Success || resourceState.value.status == Status.Loading) {
                    // The column shows while there is data, an active query, or a Success or
                    // Loading status; otherwise the centered "no transactions" text below is
                    // shown.
                    Column(
                        Modifier.padding(paddingValues),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The filter bar appears only once there are transactions. Both branches
                        // show the same search bar with identical callbacks.
                        if (transactionsState.value.isNotEmpty()) {
                            FilterMenu(
                                selectedFilter = selectedFilter.value,
                                onFilterSelected = { filter ->
                                    selectedFilter.value = filter
                                },
                                context = context
                            )
                            // Date submissions fetch with the given state and value only when
                            // online; offline they are silently ignored, with no sheet.
                            SearchBarWithDatePicker(
                                searchQuery = searchQuery.value,
                                onQueryChanged = { newValue ->
                                    searchQuery.value = newValue
                                },
                                onSubmitDate = { state, value ->
                                    if (value.isEmpty()) {
                                        if (NetworkUtils.isInternetAvailable(context)) {
                                            model.fetchTransactionsState(state, value)
                                        }
                                    } else {
                                        if (NetworkUtils.isInternetAvailable(context)) {
                                            model.fetchTransactionsState(state, value)
                                        }
                                    }
                                }, model = model, context = context
                            )
                        } else {
                            // Same search bar as above, kept so the user can still search or pick
                            // a date when the list is empty.
                            SearchBarWithDatePicker(
                                searchQuery = searchQuery.value,
                                onQueryChanged = { newValue ->
                                    searchQuery.value = newValue
                                },
                                onSubmitDate = { state, value ->
                                    if (value.isEmpty()) {
                                        if (NetworkUtils.isInternetAvailable(context)) {
                                            model.fetchTransactionsState(state, value)
                                        }
                                    } else {
                                        if (NetworkUtils.isInternetAvailable(context)) {
                                            model.fetchTransactionsState(state, value)
                                        }
                                    }
                                }, model = model, context = context
                            )
                        }

                        // The second flag is passed as hasMore and a Loading status as isLoading,
                        // so paging stops while a request is running or once the server reports no
                        // more pages.
                        if (transactionsState.value.isNotEmpty()) {
                            ShowTransaction(
                                navController,
                                transactionsState.value,
                                secondFlagState.value,
                                resourceState.value.status == Status.Loading,
                                onLoadMore = {
                                    if (NetworkUtils.isInternetAvailable(context)) {
                                        // With an active query, the query is passed on so that
                                        // further pages stay filtered; otherwise the unfiltered
                                        // next page is loaded.
                                        if (searchQuery.value.isNotEmpty()) {
                                            model.loadMoreTransactions(
                                                searchQuery.value
                                            )
                                        } else {
                                            model.loadMoreTransactions()
                                        }
                                    }
                                },
                                context = context,
                                loadMoreFailed = model.loadMoreFailed,
                                type = selectedFilter
                            )
                        } else {
                            // Reached when the column is shown but the list is empty, for example
                            // while loading or after a search that returned nothing.
                            NoRecordFound()
                        }

                    }
                }
                else{
                    // Shown when the list is empty, the query is empty and the status is neither
                    // Success nor Loading, for instance after an Error.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(paddingValues), contentAlignment = Alignment.Center) {
                        Text(
                            text = context.getString(R.string.no_transactions_found),
                            style = MaterialTheme.typography.bodyLarge,
                            color = ColorLightGray
                        )
                    }
                }
            }
        )

        // Drawn after the Scaffold, so whichever loader is picked sits on top of the list.
        when (resourceState.value.status) {
            Status.Loading -> {
                // Before the first success, every Loading status shows the scaffold loader; both
                // when-branches call the same function.
                if (firstFlagState.value) {
                    when {
                        transactionsState.value.isEmpty() -> showScaffoldLoading(context = context)
                        else -> showScaffoldLoading(context = context)
                    }
                } else {
                    // After the first success, LoadingScreen is shown only while more pages are
                    // expected. Otherwise a loader appears only if the list is still empty, so
                    // reloads over an existing list show nothing.
                    if (secondFlagState.value) {
                        LoadingScreen()
                    } else {
                        when {
                            transactionsState.value.isEmpty() -> showScaffoldLoading(context = context)
                            else -> {}
                        }
                    }
                }
            }

            Status.Success, Status.Error -> {}

            else -> {
                // Any status other than Loading, Success or Error shows the progress bar.
                showProgressBar()
            }
        }

        // Back presses pop this destination, matching the top bar's back arrow.
        BackHandler {
            navController.navigateUp()
        }
    }
}
