package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

/**
 * panelVisible must hold a String for classId 0 and an AdsFilterParams for every other id.
 */
class AdsFilterAction(val viewModel: AdsViewModel, val context: Context, val navController: NavHostController, val panelVisible: State<*>, val classId: Int) : () -> Unit {
    public override fun invoke() {
        when (classId) {
            // Loads the next page, using panelVisible's String as the query.
            0 -> { val vm = viewModel; val ctx = context; val nav = navController; vm.loadMore(ctx, nav, panelVisible.value as String) }
            // Ids 1 to 8 clear filter0 to filter7, and any higher id clears filter8. The filter is
            // applied before refresh so the reload, with the current search query, uses it.
            1 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter0 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            2 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter1 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            3 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter2 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            4 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter3 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            5 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter4 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            6 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter5 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            7 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter6 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            8 -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter7 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
            else -> { viewModel.applyFilter((panelVisible.value as AdsFilterParams).copy(filter8 = null)); viewModel.refresh(context, navController, viewModel.searchQuery.value) }
        }
    }
}
