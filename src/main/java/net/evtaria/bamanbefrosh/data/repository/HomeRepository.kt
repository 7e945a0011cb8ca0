/*
 * Holds the injected ApiService that the home request extension functions call through apiService;
 * it declares no methods itself.
 */
package net.evtaria.bamanbefrosh.data.repository

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class HomeRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
}
