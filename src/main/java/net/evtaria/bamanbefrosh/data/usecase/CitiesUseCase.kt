/*
 * Invokable use case: calling it with a province id delegates to the repository's city request and
 * supplies the repository's own session manager, so callers never pass one.
 */
package net.evtaria.bamanbefrosh.data.usecase

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.repository.ProvincesAndCitiesRepository

/**
 * Loads the cities of one province with the repository's session.
 */
class CitiesUseCase @Inject constructor(private val provincesAndCitiesRepository: ProvincesAndCitiesRepository) {
    operator fun invoke(navController: NavHostController, provinceId: Int) =
        provincesAndCitiesRepository.makeApiCallCities(provinceId, navController, provincesAndCitiesRepository.sessionManager)
}
