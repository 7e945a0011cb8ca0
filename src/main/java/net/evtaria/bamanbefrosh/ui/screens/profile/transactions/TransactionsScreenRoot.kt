// The Java restart classes (TransactionsScreenComposable, myAds/AdsScreenInvoker) call these as
// TransactionsScreenKt, the facade of the file this one stands in for.
@file:JvmName("TransactionsScreenKt")

package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

// The transactions screen: TransactionsScreen.kt holds a foreign template and stays out of the
// build; this file joins the real flow (effects, scaffold, toolbar, list) and gives the two pieces
// of that file the flow calls, FilterMenu and ShowTransaction.

/**
 * Loads page 1 for the chosen type and whenever the type changes; results go through
 * TransactionsResultEffect.
 */
@Composable
fun TransactionsScreen(
    navController: NavHostController,
    model: TransactionsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val resourceState = model.resourceStateFlow.collectAsState()
    val transactionsState = model.transactionsStateFlow.collectAsState()
    val pageState = model.pageStateFlow.collectAsState()
    val firstFlagState = model.firstFlagStateFlow.collectAsState()
    val secondFlagState = model.secondFlagStateFlow.collectAsState()
    // The type sent ("income", "expense" or "" for all) and the menu label it came from.
    val type = rememberSaveable { mutableStateOf("") }
    val typeLabel = rememberSaveable { mutableStateOf(context.getString(R.string.all)) }
    val loadMoreFailed = remember { mutableStateOf(false) }
    val showNoInternet = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    if (showNoInternet.value) {
        NoInternetBottomSheet(context, {}, { showNoInternet.value = false }, false)
    }

    LaunchedEffect(type.value) {
        InitialLoadEffect(model, isLoading, context, showNoInternet, type, navController)()
    }

    // Keyed on the whole result: a page that arrives right after its loading state still counts.
    LaunchedEffect(resourceState.value) {
        TransactionsResultEffect(
            model, loadMoreFailed, showNoInternet, context, resourceState, pageState, transactionsState
        )()
    }

    bamanbefroshTheme(false) {
        TransactionsScreenScaffold(
            context, navController, type, typeLabel, transactionsState, firstFlagState,
            secondFlagState, model, loadMoreFailed, resourceState
        )
    }
}

/**
 * A tappable "filter" label that opens the type menu. The chosen label is reported through
 * onFilterSelected.
 */
@Composable
fun FilterMenu(context: Context, selectedFilter: String, onFilterSelected: (String) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // The labels SelectionResultHandler mode 2 maps to the type sent.
    val options = listOf(
        context.getString(R.string.all),
        context.getString(R.string.income),
        context.getString(R.string.expense)
    )

    Box(contentAlignment = Alignment.TopStart) {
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
                    .padding(start = 16.dp)
                    .clickable { expanded.value = true }
            ) {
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

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(Color.White)
                .width(180.dp)
        ) {
            FilterMenuContentRender(options, onFilterSelected, expanded, selectedFilter)
        }
    }
}

/**
 * Shows the transaction list and requests the next page when its last row comes into view.
 */
@Composable
fun ShowTransaction(
    navController: NavHostController,
    transactionData: Transactions,
    hasMore: Boolean, isLoading: Boolean, onLoadMore: () -> Unit,
    model: TransactionsViewModel, context: Context,
    loadMoreFailed: MutableState<Boolean>, type: MutableState<String>
) {
    val listState = model.listState
    val showNoInternet = remember { mutableStateOf(false) }

    val endOfListReached = remember {
        derivedStateOf {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 &&
                (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }
    }
    // Keyed on the end-of-list flag only, so each arrival at the end asks once.
    LaunchedEffect(endOfListReached.value) {
        TransactionAuthorization.handle(
            endOfListReached, hasMore, isLoading, context, showNoInternet, onLoadMore
        )
    }

    if (showNoInternet.value) {
        NoInternetBottomSheet(context, {}, { showNoInternet.value = false }, false)
    }

    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        content = TransactionsLazyListContent(
            transactionData, hasMore, loadMoreFailed, context, model, type, navController
        )
    )
}
