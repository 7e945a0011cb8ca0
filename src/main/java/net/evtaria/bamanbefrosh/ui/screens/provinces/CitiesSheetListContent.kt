/*
 * Turns a city list into lazy-list content: as a (LazyListScope) -> Unit, an instance can be
 * handed to a lazy list as its content block, and each city becomes one CitiesItemContent row.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.data.model.DataCities

class CitiesSheetListContent(
    private val items: List<DataCities>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onSelect: (DataCities) -> Unit,
    private val onRemove: (DataCities) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Every row gets the same coroutine scope, sheet state and three callbacks; only the city
     * differs between rows.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.items(items) { city ->
            CitiesItemContent(
                city = city,
                scope = scope,
                sheetState = sheetState,
                onDismiss = onDismiss,
                onSelect = onSelect,
                onRemove = onRemove,
            )
        }
    }
}
