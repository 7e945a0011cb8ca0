package net.evtaria.bamanbefrosh.ui.screens.adDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.io.Serializable
import net.evtaria.bamanbefrosh.data.model.DataSimilarAds
import net.evtaria.bamanbefrosh.utlis.SessionManager

/**
 * Handles multiple actions for the ad detail screen based on a key.
 *
 * - Key 0: Dismiss the login dialog, then reload similar ads
 * - Key 1: Reload similar ads, or show the login dialog
 * - Other keys: Toggle bookmark for selected ad, or show the login dialog
 */
class AdDetailAction(
    private val context: Context,
    private val loginDialogState: MutableState<Boolean>,
    private val viewModel: AdDetailViewModel,
    private val value: Any?,
    private val navController: NavHostController,
    private val action: Int,
) : () -> Unit {

    // Key 0
    constructor(
        loginDialogState: MutableState<Boolean>,
        context: Context,
        viewModel: AdDetailViewModel,
        value : String?,
        navController: NavHostController
     ) : this(context, loginDialogState, viewModel, value, navController, 0)

    /**
     * Key 0 always dismisses the dialog, even when offline. Keys 1 and above open it when there is
     * no network.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if value is not a String or null.
                val slugId = value as String?
                loginDialogState.value = false // Dismiss login dialog
                // A new SessionManager is created for every network check.
                if (SessionManager(context).isNetworkAvailable()) {
                    // slugId!! throws NullPointerException when value is null, but only when the
                    // network is available.
                    viewModel.loadDataSimilarAds(navController, slugId!!)
                }
            }

            1 -> {
                val slugId = value as String?
                if (!SessionManager(context).isNetworkAvailable()) {
                    loginDialogState.value = true
                } else {
                    // Load similar ads for the slug
                    viewModel.loadDataSimilarAds(navController, slugId!!)
                }
            }

            else -> {
                // For keys other than 0 and 1, value must be a DataSimilarAds or null.
                val item = value as DataSimilarAds?
                if (!SessionManager(context).isNetworkAvailable()) {
                    loginDialogState.value = true
                } else {
                    // Without an item or slug there is nothing to toggle.
                    val slug = item?.slug ?: return

                    viewModel.toggleBookmark(slug, navController)
                }
            }
        }
    }
}
