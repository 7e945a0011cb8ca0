/*
 * Loads the first page of ads for the home screen, or only raises the given offline flag when the
 * device has no network. The city filter comes from a stored set of selected city ids joined with
 * commas. The current search text is passed along unchanged, and the navigation controller is
 * handed to the view model.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.utlis.SessionManager

class AdsLoadEffect(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val searchQuery: MutableState<String>,
    private val navController: NavHostController
) {
    fun run() {
        val sessionManager = SessionManager(this.context)

        // The flag is only ever set to true here, never back to false, so the caller must clear
        // it.
        if (!sessionManager.isNetworkAvailable()) {
            this.state.value = true
        } else {
            val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            val selectedCityIds = prefs.getStringSet(
                "selected_city_ids",
                emptySet()
            ) ?: emptySet()

            // Fall back to the user's own city when no cities were selected
            val cityIds = if (selectedCityIds.isNotEmpty()) {
                // Example: stored ids "3" and "7" become "3,7", but a string set has no fixed
                // order, so the result may also be "7,3".
                selectedCityIds.joinToString(",")
            } else G.user?.city?.id?.toString() ?: ""
            val query = searchQuery.value

            viewModel.loadDataAds(12, 1, cityIds, query, navController)
        }
    }
}
