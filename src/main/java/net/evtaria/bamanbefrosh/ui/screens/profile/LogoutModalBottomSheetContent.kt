/*
 * Returns a composable ColumnScope lambda instead of drawing anything itself, so a caller can hand
 * it to a bottom sheet's content slot; each time the lambda runs, it wraps the sheet body in the
 * app theme.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

// Content of the logout bottom sheet, always rendered in the light theme.
@OptIn(ExperimentalMaterial3Api::class)
fun LogoutModalBottomSheetContent(
    context: Context,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onLogout: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    bamanbefroshTheme(darkTheme = false) {
        // Every argument is passed through unchanged, so the caller keeps ownership of the sheet
        // state, coroutine scope and both callbacks.
        SheetBody(context, coroutineScope, sheetState, onDismiss, onLogout)
    }
}
