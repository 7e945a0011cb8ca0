/*
 * Invoking an instance on a LazyListScope adds one CitySelectionItemContent per city, and every
 * row shares the view model, context and selected-id State.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.DataCities

class CitySelectionListContent(
    private val cities: ArrayList<DataCities>,
    private val viewModel: ProvincesCitiesViewModel,
    private val context: Context,
    private val selectedState: State<Set<Int>>,
) : (LazyListScope) -> Unit {
    /**
     * The State object is passed rather than its current value, so reading the selection is left
     * to each row.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.items(cities) { city ->
            CitySelectionItemContent(
                city = city,
                viewModel = viewModel,
                context = context,
                selectedState = selectedState,
            )
        }

    }
}
