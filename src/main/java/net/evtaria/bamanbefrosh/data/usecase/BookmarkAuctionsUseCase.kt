/*
 * Forwards an auction bookmark toggle to the repository, passing the slug first and the navigation
 * controller second, and returns whatever the repository produces.
 */
package net.evtaria.bamanbefrosh.data.usecase

import androidx.navigation.NavHostController
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.repository.BookmarkRepository

class BookmarkAuctionsUseCase @Inject constructor(private val bookmarkRepository: BookmarkRepository) {
    fun toggleBookmarkAuctions(navController: NavHostController, slug: String) =
        bookmarkRepository.toggleBookmarkAuctions(
            slug,
            navController
        )
}
