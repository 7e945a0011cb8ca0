/*
 * Injectable source of the bookmarked ads list that passes its session manager and itself to the
 * top-level flow builder of the same name.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class BookmarkedAllAdsRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    fun makeApiCallBookmarkedAllAds(navController: NavHostController) =
        makeApiCallBookmarkedAllAds(navController, sessionManager, this)
}
