/*
 * Runs one filter-panel action chosen by id. Id 0 calls loadMore and passes the observed state
 * value as the query string. Every other id reads the current AdsFilterParams from that same
 * state, clears one field with copy, applies the result and refreshes with the view model's search
 * query. So panelVisible must hold a String for id 0 and an AdsFilterParams for every other id, or
 * the cast throws.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

class AdsFilterAction(val viewModel: AdsViewModel, val context: Context, val navController: NavHostController, val panelVisible: State<*>, val classId: Int) : () -> Unit {
    public override fun invoke() {
        when (classId) {
            // This id leaves the filter untouched and never calls applyFilter or refresh.
            0 -> { val vm = viewModel; val ctx = context; val nav = navController; vm.loadMore(ctx, nav, panelVisible.value as String) }
            // Ids 1 to 8 clear type to yearMax... in AdsFilterParams order, any higher id clears
            // mileageMax. The filter is applied before refresh so the reload uses it.
            1 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(type = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            // copy keeps every other field, so clearing minPrice leaves a set maxPrice in the
            // applied filter, and only that one bound is dropped.
            2 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(minPrice = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            3 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(maxPrice = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            4 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(minDownPayment = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            5 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(maxDownPayment = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            6 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(yearMin = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            7 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(yearMax = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            8 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(mileageMin = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            else -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(mileageMax = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
        }
    }
}
