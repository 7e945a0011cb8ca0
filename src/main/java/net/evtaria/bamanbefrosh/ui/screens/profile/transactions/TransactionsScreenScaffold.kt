/*
 * Lays out the transactions screen as a Material 3 scaffold. Its top bar is built from the page
 * and sort-order state. Its body shows one of three views, chosen from the loading resource and
 * the loaded transactions: a centered spinner, the transaction list, or an empty-state message.
 * All state comes from the caller as State holders, so reading their values here makes the body
 * recompose when they change. The list view gets a paging callback from an action handler that is
 * remembered across recompositions, and passes it to the list composable together with the view
 * model and the selection state.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsActionHandler
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Root scaffold for [TransactionsScreen]: top bar and body content.
 */
@Composable
internal fun TransactionsScreenScaffold(
    context: Context,
    navController: NavHostController,
    selectedPageState: MutableState<String>,
    sortOrderState: MutableState<String>,
    transactionsState: State<Transactions>,
    firstFlagState: State<Boolean>,
    secondFlagState: State<Boolean>,
    viewModel: TransactionsViewModel,
    selectedItemState: MutableState<Boolean>,
    resourceState: State<Resource<Transactions>>
) {
    // The top bar slot calls TransactionsToolbarContent with the navigation, page and sort state,
    // then invokes the function it returns.
    Scaffold(
        topBar = {
            TransactionsToolbarContent(
                context,
                navController,
                selectedPageState,
                sortOrderState,
            )()
        }
        ,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF0F0F0))
                    .padding(paddingValues),
            ) {
                // Exactly one branch renders: LOADING with no data shows the spinner, any
                // non-empty data shows the list, and empty data with any other status shows the
                // no-ads message; for example, LOADING with 10 items already loaded takes the list
                // branch.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Spinner only while the first page is loading; later pages keep the list visible.
                    if (resourceState.value.status == Status.LOADING && transactionsState.value.data.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A small 24dp spinner in the theme's primary color, centered in the
                            // body below a 32dp top inset.
                            CircularProgressIndicator(
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 3.dp,
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    } else if (!transactionsState.value.data.isEmpty()) {
                        // These values are read inside composition, so a change to the
                        // transactions or to either flag recomposes this branch with fresh values.
                        val myBids = transactionsState.value
                        val isLoadingTabAll = firstFlagState.value
                        val isLoadingTabMy = secondFlagState.value
                        // The remember keys are the State holders themselves, not their values, so
                        // the handler is built once and reused while the same holders, view model
                        // and controller are passed; changes to the flag values do not rebuild it.
                        val value = remember(
                            firstFlagState,
                            secondFlagState,
                            viewModel,
                            selectedPageState,
                            navController
                        ) {
                            // Loads the next page only while not loading (second) and more
                            // pages are expected (first).
                            AuctionsActionHandler(
                                secondFlagState,
                                firstFlagState,
                                viewModel,
                                selectedPageState,
                                navController
                            )
                        }

                        // The remembered handler is wrapped in a lambda that calls invoke on it,
                        // so the list receives a plain callback for requesting more data.
                        ShowTransaction(
                            navController,
                            myBids,
                            isLoadingTabAll,
                            isLoadingTabMy,
                            { value.invoke() },
                            viewModel,
                            context,
                            selectedItemState,
                            selectedPageState
                        )
                    } else {
                        // Shown when there are no transactions and the resource is not loading,
                        // for example after a request finished with no items.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = context.getString(R.string.there_is_no_ads),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.Gray,
                            )
                        }
                    }
                }
            }
        }
    )
}
