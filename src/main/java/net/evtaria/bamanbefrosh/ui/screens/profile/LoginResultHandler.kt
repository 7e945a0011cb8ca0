/*
 * Handles a nullable Boolean login result: only true reloads user data through ProfileViewModel
 * and then clears "actionKey"; false and null do nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController

class LoginResultHandler(
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController,
    private val savedStateHandle: SavedStateHandle
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        when {
            result == true -> {
                profileViewModel.loadDataUser(navController)
                // Setting "actionKey" to null resets the stored result once it has been handled.
                savedStateHandle.set("actionKey", null as Boolean?)
            }
        }
    }
}
