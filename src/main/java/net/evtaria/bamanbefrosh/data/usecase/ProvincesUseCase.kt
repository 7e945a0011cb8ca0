/*
 * Invokable use case that delegates the province request to the repository, passing the navigation
 * controller along with the repository's own session manager.
 */
package net.evtaria.bamanbefrosh.data.usecase

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.repository.ProvincesAndCitiesRepository

/**
 * Loads the provinces with the repository's session.
 */
class ProvincesUseCase @Inject constructor(private val provincesAndCitiesRepository: ProvincesAndCitiesRepository) {
    operator fun invoke(navController: NavHostController) =
        provincesAndCitiesRepository.makeApiCallProvinces(navController, provincesAndCitiesRepository.sessionManager)
}
