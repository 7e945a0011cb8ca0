/*
 * Holds the bookmarked-auctions screen state as state flows: the result of loading the list, the
 * result of toggling a bookmark, the auction list and a search text. Extension functions in this
 * package fill the two Resource flows through collectors, and both flows start as loading.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.data.repository.BookmarkedAllAuctionsRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkAuctionsUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class BookmarkedAllAuctionsViewModel @Inject constructor(
    val repository: BookmarkedAllAuctionsRepository,
    val bookmarkUseCase: BookmarkAuctionsUseCase
) : ViewModel() {

    /**
     * Public and mutable so LoadBookmarkedAuctionsCollector can write it; readers should use
     * bookmarkedResourceFlow, a read-only view of this same flow.
     */
    val _bookmarkedResource = MutableStateFlow<Resource<*>>(
        Resource.loading<Any>()
    )

    val bookmarkedResourceFlow: StateFlow<Resource<*>> get() = _bookmarkedResource

    val auctions = MutableStateFlow<Auctions>(Auctions())

    /**
     * Written by ToggleBookmarkCollector; toggleResourceFlow exposes it read-only.
     */
    val _toggleResource =
        MutableStateFlow<Resource<*>>(Resource.loading<Any>())

    private var loadJob: Job? = null

    val toggleResourceFlow: StateFlow<Resource<*>> get() = _toggleResource

    val searchQuery = MutableStateFlow("")
}
