/*
 * Turns a list of categories into lazy-list rows by acting as a function of LazyListScope, so an
 * instance can be passed wherever LazyColumn content is expected; each category becomes one
 * CategoriesItem that gets the same sheet, navigation, view-model and selection callbacks.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.data.model.DataCategories

/**
 * The opt-in is required because the class holds a SheetState, an experimental Material3 type.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CategoriesListBuilder(
    private val categories: List<DataCategories>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val viewModel: CategoriesViewModel,
    private val navController: NavHostController,
    private val selectionState: MutableState<Boolean>,
    private val onTitleSelected: (String) -> Unit,
    private val onSlugSelected: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Only the category differs between rows, so an empty list produces no rows at all.
        lazyListScope.items(categories) { category ->
            CategoriesItem(
                category,
                scope,
                sheetState,
                onDismiss,
                viewModel,
                navController,
                selectionState,
                onTitleSelected,
                onSlugSelected
            )
        }
    }
}
