/*
 * Calls onSuccess only when state is true, condition holds, isLoading is false and SessionManager
 * reports an available network. If those gates pass but there is no network, it sets showDialog to
 * true instead. If any gate fails, nothing happens.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.utlis.SessionManager

internal object TransactionAuthorization {
    suspend fun handle(
        state: State<Boolean>,
        condition: Boolean,
        isLoading: Boolean,
        context: Context,
        showDialog: MutableState<Boolean>,
        onSuccess: () -> Unit
    ) {
        if (state.value && condition && !isLoading) {
            val sessionManager = SessionManager(context)
            if (!sessionManager.isNetworkAvailable()) {
                showDialog.value = true
            } else {
                onSuccess()
            }
        }
    }
}
