/*
 * A suspend function object that first hides the given sheet state, waiting for the hide to
 * finish, and only then calls the dismiss callback.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// File: net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesItemHideSheet.kt
@OptIn(ExperimentalMaterial3Api::class)
class CategoriesItemHideSheet(private val sheetState: SheetState, private val onDismissRequest: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        sheetState.hide()
        onDismissRequest()
    }
}
