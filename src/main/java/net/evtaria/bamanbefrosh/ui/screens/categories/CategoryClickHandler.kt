/*
 * Handles a tap on one category as a no-argument function. If hasChild is true it drills down:
 * online it asks the view model to load that category's children by id, offline it only sets the
 * no-internet flag. Otherwise, including a null category or a null hasChild, the tap is the final
 * choice: title and slug are reported, then the sheet closes.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.DataCategories
import net.evtaria.bamanbefrosh.utlis.SessionManager

@OptIn(ExperimentalMaterial3Api::class)
class CategoryClickHandler(
    private val category: DataCategories?,
    private val context: Context,
    private val showNoInternetSheet: MutableState<Boolean>,
    private val viewModel: CategoriesViewModel,
    private val navController: NavHostController,
    private val onTitleSelected: (String) -> Unit,
    private val onSlugSelected: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (category?.hasChild == true) {
            val sessionManager = SessionManager(context)
            // When offline, this raises the no-internet sheet flag instead of loading.
            if (!sessionManager.isNetworkAvailable()) {
                showNoInternetSheet.value = true
            } else {
                viewModel.loadDataCategories(
                    navController,
                    category.id.toString()
                )
            }
        } else {
            // For a null category, toString turns both values into the text "null".
            onTitleSelected(category?.title.toString())
            onSlugSelected(category?.slug.toString())
            // hide() suspends until the sheet is hidden, so onDismiss runs only after that.
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        }
    }
}
