/*
 * Runs on a logout click. Each click creates a new SessionManager to check connectivity. Only when
 * the network is available does it set isLoggingOut and ask ProfileViewModel to log out with the
 * NavHostController.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

class LogoutClickHandler(
    private val context: Context,
    private val showNoInternetSheet: MutableState<Boolean>,
    private val isLoggingOut: MutableState<Boolean>,
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val session = SessionManager(context)
        when {
            // Offline, only the no-internet sheet is shown and isLoggingOut stays unchanged.
            !session.isNetworkAvailable() -> {
                showNoInternetSheet.value = true
            }
            else -> {
                // isLoggingOut becomes true before loadDataLogout is called, and this handler
                // never sets it back.
                isLoggingOut.value = true
                profileViewModel.loadDataLogout(navController)
            }
        }
    }
}
