package net.evtaria.bamanbefrosh.data.repository

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

/**
 * Holds the API service and session. Uploads are defined as extension functions.
 */
class GalleryRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {

}
