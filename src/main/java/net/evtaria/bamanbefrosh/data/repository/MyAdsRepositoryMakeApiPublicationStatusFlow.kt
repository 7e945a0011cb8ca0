/*
 * Adds makeApiPublicationStatus to MyAdsRepository, taking a nav controller, session manager and
 * user id, and returning Unit.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

fun MyAdsRepository.makeApiPublicationStatus(navController:NavHostController, sessionManager: SessionManager,userId: String){
}
