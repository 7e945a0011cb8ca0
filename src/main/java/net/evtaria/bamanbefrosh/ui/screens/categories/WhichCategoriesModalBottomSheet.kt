/*
 * Shows the category-choice panel in a Material3 modal bottom sheet with surface-container
 * colours. A swipe or outside tap calls isSheetOpen(false) so the caller can stop showing it, and
 * the content gets only the current Context for its strings.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhichCategoriesModalBottomSheet(
    isSheetOpen: (Boolean) -> Unit,
    viewModel: CategoriesViewModel,
    navController: NavHostController,
    onTitleSelected: (String) -> Unit,
    onSlugSelected: (String) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // partway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = { isSheetOpen(false) },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface,
        content = {
            WhichCategoriesContent(context)
        },
    )
}
