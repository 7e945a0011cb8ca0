/*
 * Switches the ad list to a new category and reloads it. It acts only for a non-blank id that
 * differs from the current slug, or when no filter is applied yet. It records the slug, clears the
 * filter params and type, then refreshes or opens the no-internet dialog.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams
import net.evtaria.bamanbefrosh.ui.screens.adDetail.FlagSetterAction
import net.evtaria.bamanbefrosh.utlis.SessionManager

fun categoryFilterApplier(
    viewModel: AdsViewModel,
    context: Context,
    navController: NavHostController,
    categoryIdState: State<String>,
    showNoInternetDialog: MutableState<Boolean>
) {
    val categoryId = categoryIdState.value
    val openNoInternetDialog = FlagSetterAction(showNoInternetDialog, 10)

    val isCategoryApplied = viewModel.filterApplied
    val selectedaDId = viewModel.currentCategorySlug

    // Example: with slug "cars" already applied, calling again with "cars" does nothing, so
    // recomposition does not refetch.
    if (categoryId.isNotBlank() && (selectedaDId.value != categoryId || !isCategoryApplied.value)) {
        // Mark category filter as applied
        selectedaDId.value = categoryId
        // This state is set before the network check, so after an offline attempt a later call
        // with the same id is skipped.
        isCategoryApplied.value = true
        viewModel.filterParams.value = AdsFilterParams()
        viewModel.selectedType.value = null
        if (!SessionManager(context).isNetworkAvailable()) {
            openNoInternetDialog()
        } else {
            viewModel.refresh(context, navController, categoryId)
        }
    }
}
