/*
 * Builds the auction detail screen: a Scaffold holding the top bar and a column whose body follows
 * the status, data and message of the loaded resource. Reading resourceState.value during
 * composition makes the screen recompose whenever that resource changes. An action handler and the
 * lazy list content are each built under remember and handed to LoadingPage, which wraps the
 * LazyColumn. The detail, timer and sheet holders are shared MutableState objects passed down to
 * the item classes, so every item sees the same values.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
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
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.data.model.isEmpty
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.widget.LoadingPage

class AuctionDetailScreenScaffold(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: AuctionsDetailViewModel,
    private val auctionId: String,
    private val resourceState: State<Resource<DetailAuctions>>,
    private val sheetState: MutableState<Boolean>,
    private val detailState: MutableState<DetailAuctions>,
    private val timerState: MutableState<Long>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Scaffold(
            topBar = {
                AuctionDetailTopBar(context, navController)
            }
        ) { innerPadding ->
            var modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
                .padding(innerPadding)

            // The grey background is applied before the inner padding, so it also fills the padded
            // strip under the top bar.
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

                val verticalArrangement = Arrangement.Top

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The three values are read separately from the same resource snapshot on each
                    // recomposition.
                    val status = resourceState.value.status
                    val data = resourceState.value.data
                    // A null data object counts as empty, so this is true until something has
                    // loaded.
                    val isListEmpty = data?.isEmpty() ?: true

                    // Falls back to the generic error string when the resource carries no message.
                    val message = resourceState.value.message ?: context.getString(R.string.error)

                    // Remembered so the handler survives recomposition. It is rebuilt only when
                    // one of these four keys changes, and it shares sheetState with the list
                    // content below.
                    val handle = remember(context, viewModel, auctionId, navController) {
                        AuctionActionHandler(
                            context = context,
                            sheetState = sheetState,
                            viewModel = viewModel,
                            auctionId = auctionId,
                            navController = navController,
                            requestCount = 1
                        )
                    }
                    LoadingPage(
                        status = status,
                        isDataEmpty = isListEmpty,
                        message = message,
                        handle = handle,
                        verticalArrangement = true
                    ) {
                        // Keyed on navController and auctionId only. The state holders it receives
                        // are read through .value later, so their updates still reach the items
                        // without rebuilding the content object.
                        val content = remember(navController, auctionId) {
                            AuctionDetailLazyContent(
                                detailState, timerState, sheetState, navController,
                                auctionId
                            )
                        }
                        // contentPadding pads inside the scrolling area, so the 16 dp edges scroll
                        // with the items. spacedBy puts a 24 dp gap between neighbouring items.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(0xFFF0F0F0)),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            content = content
                        )
                    }
                }

            }
        }
    }
}
