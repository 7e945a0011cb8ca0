/*
 * Passes the ad-detail screen's state, resource, navigation and ViewModel on to
 * AdDetailsScreenContent and renders its result.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.utlis.Resource

/**
 * AdDetailsScreen's body: the toolbar, LoadingPage and the six detail rows (AdDetailsScreenContent).
 */
@Composable
fun AdDetailsContent(
    context: Context,
    showNoInternetSheet: MutableState<Boolean>,
    ads: MutableState<SimilarAds>,
    bookmarked: MutableState<Boolean>,
    resource: State<Resource<SimilarAds>>,
    navController: NavHostController,
    slugId: String?,
    viewModel: AdDetailViewModel
) {
    // A null slugId is passed on as an empty string; the trailing () invokes the value
    // AdDetailsScreenContent returns.
    AdDetailsScreenContent(context, showNoInternetSheet, ads, bookmarked, resource, navController, slugId ?: "", viewModel)()
}
