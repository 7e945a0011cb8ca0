/*
 * Holds the API service and session manager that the makeApiCreateAd and makeApiCallProperties
 * extension flows use.
 */
package net.evtaria.bamanbefrosh.data.repository

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class CreateAdRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {

}
