/*
 * Supplies the body of an auctions lazy list as a reusable function object: every call adds one
 * row per entry in auctions.data, then an optional footer spinner, then an optional loader row.
 * Rows get AuctionsItemContent with their index and the shared view model and navController. The
 * loader row gets the query, filter and context.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Auctions

internal class AuctionsListContent (
    private val auctions: Auctions,
    private val showFooter: Boolean,
    private val showLoader: MutableState<Boolean>,
    private val viewModel: AuctionsViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val query: String,
    private val filter: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by auction id, so ids must be unique within auctions.data, because a lazy
        // list rejects duplicate keys. An empty list adds no rows, but the footer and loader below
        // can still appear.
        lazyListScope.items(
            count = auctions.data.size,
            key = { auctions.data[it].id },
            itemContent = { index ->
                AuctionsItemContent(
                    index,
                    auctions,
                    viewModel,
                    navController
                )
            }
        )

        if (showFooter) {
            lazyListScope.item(content = itemLambda)
        }

        // The flag is read only when the list content is built. The same MutableState is passed
        // into ShowAuctionsLoader, so its current value decides this row on each rebuild.
        if (showLoader.value) {
            lazyListScope.item {
                ShowAuctionsLoader(
                    context,
                    showLoader,
                    viewModel,
                    query,
                    filter,
                    navController
                )
            }
        }
    }
}
