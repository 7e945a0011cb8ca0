/*
 * Adds apiPhoneStatus to LoginRepository, taking a nav controller, session manager and request
 * map, and returning Unit.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

fun LoginRepository.apiPhoneStatus(navController:NavHostController, sessionManager: SessionManager, requestMap: HashMap<String, Any?>){
}
