/*
 * Bundles the Compose state holders that a profile-edit screen needs into one callable object, so
 * the UI can pass it where a plain () -> Unit handler is expected. On invoke it checks network
 * availability through a SessionManager. If there is no network it sets loginRequired; otherwise
 * it sets profileSaving and sends a snapshot of the current field values to
 * AccountViewModel.loadDataProfileUpdate.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

// Sends the edited profile fields, or flags the dialog state when the session check fails.
class ProfileSaveAction(
    private val context: Context,
    private val cityId: MutableIntState,
    private val avatarId: MutableIntState,
    private val loginRequired: MutableState<Boolean>,
    private val profileSaving: MutableState<Boolean>,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val navController: NavHostController,
    private val accountViewModel: AccountViewModel
) : () -> Unit {
    override fun invoke() {
        // A new SessionManager is built from context on every invoke.
        if (!SessionManager(context).isNetworkAvailable()) {
            loginRequired.value = true
        } else {
            // This only raises the flag; nothing here resets profileSaving, so whoever observes
            // profileUpdate must clear it.
            profileSaving.value = true

            // The values are read once here, so edits typed after the tap do not change the
            // request that was already sent.
            val localCityId = cityId.intValue
            val localAvatarId = avatarId.intValue
            val localFirstName = firstName.value
            val localLastName = lastName.value

            accountViewModel.loadDataProfileUpdate(
                localCityId,
                localAvatarId,
                localFirstName,
                localLastName,
                navController
            )
        }
    }
}
