package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.material3.SnackbarHostState

/**
 * Dismisses the currently showing snackbar (toast), if any.
 */
class DismissToastAction(private val snackbarHostState: SnackbarHostState) {
    /**
     * Dismiss the current snackbar.
     */
    suspend operator fun invoke() {
        // With no snackbar showing, the safe call makes this a no-op.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
