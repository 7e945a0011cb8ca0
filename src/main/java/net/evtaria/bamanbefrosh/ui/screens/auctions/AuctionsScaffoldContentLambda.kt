/*
 * Lays out the auctions list area under the scaffold bars: a filter and category row on top, then
 * one of three bodies. A spinner appears only while the resource is loading and no auctions are
 * held yet, any held auctions are listed even during a load, and otherwise a not-found message is
 * shown. Reading the State values here ties that choice to recomposition. The load-more callback
 * handed to ShowAuctions is remembered, so it survives recompositions.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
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
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionDetailClickAction

/**
 * Holds the screen's shared states and view model but no state of its own;
 * AuctionsScreenBodyLambda builds a new instance on every Scaffold content pass.
 */
internal class AuctionsScaffoldContentLambda(
    private val context: Context,
    private val navController: NavHostController,
    private val auctionsState: State<Auctions>,
    private val isLoadingState: State<Boolean>,
    private val canLoadMoreState: State<Boolean>,
    private val loadMoreFailed: MutableState<Boolean>,
    private val viewModel: AuctionsViewModel,
    private val queryState: State<String>,
    private val resourceState: State<Resource<*>>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The background comes before the padding, so the grey fills the area behind the scaffold
        // insets while the content is pushed inside them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
                .padding(paddingValues)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                FiltersAndCategories(context, navController, viewModel)

                // The spinner decision uses resourceState's status, while the separate
                // isLoadingState is what ShowAuctions and the load-more action receive.
                val isLoading = resourceState.value.status == Status.LOADING
                val noData = auctionsState.value.data.isEmpty()

                // Example: status LOADING with zero auctions gives the spinner, but status LOADING
                // with ten auctions falls through to the list branch instead.
                if (isLoading && noData) {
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
                } else if (!auctionsState.value.data.isEmpty()) {
                    // cityId falls back to an empty string when there is no user or city.
                    val cityId = G.user?.city?.id?.toString() ?: ""
                    // The keys are the State holders themselves, not their values, so the action
                    // is rebuilt only when a holder, the view model, the controller or cityId
                    // changes.
                    val onLoadMore = remember(
                        isLoadingState, canLoadMoreState, viewModel, cityId, queryState, navController
                    ) {
                        AuctionDetailClickAction(
                            isLoadingState, canLoadMoreState, viewModel, cityId, navController, queryState
                        )
                    }
                    ShowAuctions(
                        navController,
                        auctionsState.value,
                        canLoadMoreState.value,
                        isLoadingState.value,
                        loadMoreFailed,
                        context,
                        cityId,
                        queryState.value,
                        { onLoadMore.invoke() },
                        viewModel
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        val emptyMessage = context.getString(R.string.auction_not_found)
                        val bodyMediumTextStyle = MaterialTheme.typography.bodyMedium
                        Text(
                            text = emptyMessage,
                            color = Color.Gray,
                            style = bodyMediumTextStyle
                        )
                    }
                }
            }
        }
    }
}
