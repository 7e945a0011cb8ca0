package net.evtaria.bamanbefrosh.data.usecase

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.repository.ProvincesAndCitiesRepository

/**
 * Declares no members; only the injected repository is held.
 */
class CitiesUseCase @Inject constructor(private val provincesAndCitiesRepository: ProvincesAndCitiesRepository) {
}
