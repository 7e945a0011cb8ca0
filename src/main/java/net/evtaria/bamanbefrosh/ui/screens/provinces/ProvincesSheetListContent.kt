/*
 * Builds the province list content: an instance is a (LazyListScope) -> Unit, and invoking it adds
 * one ProvincesItemContent per province. Besides the sheet state and dismiss callback, every row
 * receives the NavHostController and separate handlers for a province click and a city click.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.data.model.DataCities
import net.evtaria.bamanbefrosh.data.model.DataProvinces

class ProvincesSheetListContent(
    private val provinces: List<DataProvinces>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val navController: NavHostController,
    private val onProvinceClick: (DataProvinces) -> Unit,
    private val onCityClick: (DataCities) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Provinces are used as given, so rows follow the list's order with none filtered out.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.items(provinces) { province ->
            ProvincesItemContent(
                province = province,
                scope = scope,
                sheetState = sheetState,
                onDismiss = onDismiss,
                navController = navController,
                onProvinceClick = onProvinceClick,
                onCityClick = onCityClick,
            )
        }
    }
}
