/*
 * Builds the ad detail screen as a Scaffold. The top bar is an AppToolbarContent for the context
 * and nav controller. The body is an AdDetailsScreenBody that receives every constructor value
 * unchanged.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Property
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.utlis.Resource

internal class AdDetailsScreenContent(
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
    operator fun invoke() {
        // The scaffold's inner padding arrives as it and is forwarded to the body, which applies
        // it to its outer box. A new body object is created each time the content lambda runs.
        Scaffold(
            topBar = { AppToolbarContent(context, navController)() },
            content = { AdDetailsScreenBody(
                context,
                expandedState,
                adsState,
                selectedPropertyState,
                resourceState,
                navController,
                adId,
                viewModel
            )(it) },
        )
    }
}
