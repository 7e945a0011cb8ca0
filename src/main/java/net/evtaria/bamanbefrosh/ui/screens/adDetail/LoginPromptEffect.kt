package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

class LoginPromptEffect(
    private val context: Context,
    private val showNoInternetSheet: MutableState<Boolean>,
    private val viewModel: AdDetailViewModel,
    private val adId: String?,
    private val navController: NavHostController
) {

    /**
     * Offline, only the no-internet sheet flag is set and nothing loads. Online, adId must be
     * non-null, because the double-bang throws otherwise.
     */
    suspend operator fun invoke() {
        if (!SessionManager(context).isNetworkAvailable()) {
            showNoInternetSheet.value = true
        } else {
            // Proceed with your data loading
            viewModel.loadDataSimilarAds(
                navController = navController,
                slugId = adId!!
            )
        }
    }
}
