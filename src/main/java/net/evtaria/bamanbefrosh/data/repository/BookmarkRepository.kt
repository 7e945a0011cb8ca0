/*
 * Injectable entry point for toggling bookmarks on ads and on auctions, handing its session
 * manager and itself to top-level flow builders that read apiService back from it.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class BookmarkRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    /**
     * The four-argument call resolves to the top-level function rather than this two-parameter
     * member, so it does not recurse.
     */
    fun toggleBookmark(slug: String, navController: NavHostController) =
        toggleBookmark(navController, sessionManager, this, slug)

    fun toggleBookmarkAuctions(slug: String, navController: NavHostController) =
        toggleBookmarkAuctions(navController, sessionManager, this, slug)
}
