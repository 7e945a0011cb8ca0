/*
 * Packs click handlers as Function0 objects whose three untyped arguments are cast according to
 * kind. Kind 0 switches bottom-navigation tabs, kind 1 resets the ads filter and reloads, kind 2
 * clears the province and city selection and pops two screens, and any other kind toggles one
 * city. Arguments must be passed in the order each branch casts them, or invoke throws
 * ClassCastException.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams
import net.evtaria.bamanbefrosh.data.model.BottomNavItem
import net.evtaria.bamanbefrosh.data.model.DataCities
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel

class ScreenActionLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentRoute = firstArg as String?
                val item = secondArg as BottomNavItem
                val controller = thirdArg as NavHostController

                // The check uses contains, not equality, so a route with arguments such as
                // ads?categorySlug=x still counts as being on the ads tab. A null current route
                // always navigates.
                if (currentRoute?.contains(item.route) == true) {
                    // Already on the selected screen -> pop back to its root
                    controller.popBackStack(item.route, inclusive = false)
                } else {
                    // The kind 1 options clear the stack up to and including the start destination
                    // and make the tab single-top.
                    controller.navigate(item.route, NavGraphLambda(controller, 1))
                }
            }

            1 -> {
                val adsViewModel = firstArg as AdsViewModel
                val context = secondArg as Context
                val navController = thirdArg as NavHostController

                // Filters are reset to a default AdsFilterParams first, and the list is then
                // refreshed with the current search query.
                adsViewModel.applyFilter(AdsFilterParams())
                adsViewModel.refresh(context, navController, adsViewModel.searchQuery.value)
            }

            2 -> {
                val viewModel = firstArg as ProvincesCitiesViewModel
                val context = secondArg as Context
                val navController: NavController = thirdArg as NavHostController

                viewModel.clearSelection(context)
                // Pops two back-stack entries after the selection is cleared, so the user returns
                // two screens back.
                navController.popBackStack()
                navController.popBackStack()
            }

            else -> {
                val viewModel = firstArg as ProvincesCitiesViewModel
                val context = secondArg as Context
                val city = thirdArg as DataCities

                // Only the given city is toggled, and the context is passed through to the
                // ViewModel.
                viewModel.toggleCity(context = context, city = city)
            }
        }
    }
}
