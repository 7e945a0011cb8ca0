/*
 * Renders one removable chip for each active ad filter inside a flow row, reading the current
 * AdsFilterParams from the shared State. Each chip's lambda rebuilds the filters with only its own
 * field cleared and passes them to the view model's reloadAd along with the context and nav
 * controller. Chips appear in a fixed order: type, price, down payment, year, mileage.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

/**
 * Holds the view model, filter state, context and nav controller, so the composable invoke needs
 * only a FlowRowScope.
 */
class AppliedFiltersBarContent(
    private val viewModel: AdsViewModel,
    private val filterState: State<AdsFilterParams>,
    private val context: Context,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: FlowRowScope) {

        // The filters snapshot decides which chips show and what their labels say. The click
        // lambdas reread filterState.value, so a removal starts from the filters current at click
        // time rather than those at composition.
        filterState.value.let { filters ->

            // نوع آگهی
            filters.type?.takeIf { it.isNotBlank() }?.let {
                // Known type codes map to fixed labels. Any other non-blank code is shown raw
                // after the prefix, so "rent" becomes "نوع: rent".
                val label = when (it) {
                    "sale" -> "نوع: فروش"
                    "exchange" -> "نوع: معاوضه"
                    "abandon" -> "نوع: واگذاری"
                    else -> "نوع: $it"
                }


                FilterChipBlue(label) {
                    viewModel.reloadAd(filterState.value.copy(type = null), context, navController)
                }
            }

            // قیمت از
            if (filters.minPrice.isPositiveLong()) {
                FilterChipBlue("قیمت از: ${filters.minPrice.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(minPrice = null), context, navController)
                }
            }

            // قیمت تا
            if (filters.maxPrice.isPositiveLong()) {
                FilterChipBlue("قیمت تا: ${filters.maxPrice.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(maxPrice = null), context, navController)
                }
            }

            // مقدار ودیعه از
            if (filters.minDownPayment.isPositiveLong()) {
                FilterChipBlue("ودیعه از: ${filters.minDownPayment.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(minDownPayment = null), context, navController)
                }
            }

            // مقدار ودیعه تا
            if (filters.maxDownPayment.isPositiveLong()) {
                FilterChipBlue("ودیعه تا: ${filters.maxDownPayment.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(maxDownPayment = null), context, navController)
                }
            }

            // سال تولید از
            if (filters.yearMin.isPositiveLong()) {
                // Years are shown unformatted, unlike the price, down payment and mileage values.
                FilterChipBlue("سال از: ${filters.yearMin}") {
                    viewModel.reloadAd(filterState.value.copy(yearMin = null), context, navController)
                }
            }

            // سال تولید تا
            if (filters.yearMax.isPositiveLong()) {
                FilterChipBlue("سال تا: ${filters.yearMax}") {
                    viewModel.reloadAd(filterState.value.copy(yearMax = null), context, navController)
                }
            }


            // کارکرد از
            if (filters.mileageMin.isPositiveInt()) {
                // Mileage bounds use the Int check, while the other numeric bounds use the Long
                // check.
                FilterChipBlue("کارکرد از: ${filters.mileageMin.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(mileageMin = null), context, navController)
                }
            }

            // کارکرد تا
            if (filters.mileageMax.isPositiveInt()) {

                FilterChipBlue("کارکرد تا: ${filters.mileageMax.formatNumber()}") {
                    viewModel.reloadAd(filterState.value.copy(mileageMax = null), context, navController)
                }
            }
        }
    }
}
