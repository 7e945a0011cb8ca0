/*
 * Bundles the API service and session manager that UserUseCase reads directly; it adds no logic.
 */
package net.evtaria.bamanbefrosh.data.repository

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class UserRepository @Inject constructor(
    val apiService: ApiService,
    val  sessionManager: SessionManager,
) {
}
