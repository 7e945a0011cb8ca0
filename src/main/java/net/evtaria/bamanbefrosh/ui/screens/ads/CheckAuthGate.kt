/*
 * Calls onAuthorized only when the gate is on, a session check is requested, the dialog was not
 * dismissed and the network is available. Without a network, it shows the login dialog instead.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.utlis.SessionManager

suspend fun checkAuthGate(
    gateState: State<Boolean>,
    checkSession: Boolean,
    dismissed: Boolean,
    context: Context,
    showLoginDialog: MutableState<Boolean>,
    onAuthorized: () -> Unit
) {
    if (!gateState.value || !checkSession || dismissed) return

    if (!SessionManager(context).isNetworkAvailable()) {
        showLoginDialog.value = true
        return
    }

    onAuthorized()
}
