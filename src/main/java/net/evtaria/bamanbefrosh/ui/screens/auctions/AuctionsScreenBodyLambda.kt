/*
 * Wraps the auctions screen in a Material scaffold with AuctionsToolbar as its top bar, and passes
 * every constructor argument unchanged to AuctionsScaffoldContentLambda for the body.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.utlis.Resource

internal class AuctionsScreenBodyLambda(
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
    operator fun invoke() {
        // The content lambda builds a fresh AuctionsScaffoldContentLambda each time it runs and
        // calls it at once with the scaffold's padding, so the body sits below the toolbar.
        Scaffold(
            topBar = {
                AuctionsToolbar(context, navController)
            },
            content = { paddingValues ->
                AuctionsScaffoldContentLambda(
                    context, navController, auctionsState, isLoadingState, canLoadMoreState, loadMoreFailed,
                    viewModel, queryState, resourceState
                )(paddingValues)
            }
        )
    }
}
