/*
 * Lays out the ad detail body inside the scaffold's padding as a grey box with a top-aligned
 * column whose only child is LoadingPage. LoadingPage reads the status, data and message of
 * resourceState. It gets an AdDetailAction as its retry handler and the lazy detail list as its
 * content. expandedState goes to both the retry action and the list, so the two share it.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Property
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.data.model.isEmpty
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.widget.LoadingPage
import androidx.navigation.NavHostController

internal class AdDetailsScreenBody(
    private val context: Context,
    private val expandedState: MutableState<Boolean>,
    private val adsState: MutableState<SimilarAds>,
    private val selectedPropertyState: MutableState<Boolean>,
    private val resourceState: State<Resource<SimilarAds>>,
    private val navController: NavHostController,
    private val adId: String,
    private val viewModel: AdDetailViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background comes before padding in the modifier chain, so the grey also fills the inset
        // area that the padding reserves.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null data counts as empty through the true fallback. A missing message falls
                // back to the no-data string. The content lambda builds a new
                // AdDetailsLazyContentLambda each time it composes.
                LoadingPage(
                    status = resourceState.value.status,
                    isEmpty = resourceState.value.data?.isEmpty() ?: true,
                    message = resourceState.value.message ?: context.getString(R.string.message_no_data),
                    onRetry = remember(context, viewModel, adId, navController) {
                        // The keys are context, viewModel, adId and navController. A new
                        // expandedState instance alone would not reach the cached action.
                        AdDetailAction(context, expandedState, viewModel, adId, navController, 1)
                    },
                    scrollable = true,
                    content = { AdDetailsLazyContentLambda(adsState, selectedPropertyState, expandedState, navController)() },
                    overlay = null,
                )
            }
        }
    }
}
