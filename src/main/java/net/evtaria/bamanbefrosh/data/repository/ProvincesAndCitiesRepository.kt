/*
 * Builds cold flows for the province list and for one province's cities. Each wraps an apiService
 * call in safeApiCallFlow, so nothing is requested until a collector starts.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class ProvincesAndCitiesRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager) {

    /**
     * The sessionManager parameter shadows the constructor property, so error handling uses the
     * one the caller passes in.
     */
    fun makeApiCallCities(
        provinceId: Int,
        navController: NavHostController,
        sessionManager: SessionManager
    ) =
        safeApiCallFlow(navController, sessionManager) {
            apiService.getCities(provinceId, false)
        }


    fun makeApiCallProvinces(
        navController: NavHostController,
        sessionManager: SessionManager
    ) =
        safeApiCallFlow(navController, sessionManager) {
            apiService.getProvinces(false)
        }
}
