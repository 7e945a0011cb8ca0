/*
 * Exposes profile actions as flows by passing the nav controller, session manager and this
 * repository to top-level builders that call apiService.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

@StabilityInferred(parameters = 0)
class ProfileRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    fun makeApiCallLogout(navController: NavHostController) =
        makeApiCallLogout(navController, sessionManager, this)

    /**
     * The amount is sent under the map key "amount", and that map becomes the JSON request body.
     */
    fun apiRecharge(amount: Long, navController: NavHostController) =
        apiRecharge(navController, sessionManager, this, hashMapOf("amount" to amount))
}
