/*
 * Holds the auctions screen state as flows that Compose collects. loadDataAuctions and
 * toggleBookmark each start a coroutine in viewModelScope and copy every Resource the repository
 * or use case emits into the matching state. The search, filter and paging flows are public and
 * mutable, so screen callbacks write them directly.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.data.repository.AuctionsRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkAuctionsUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class AuctionsViewModel @Inject constructor(
    private val repository: AuctionsRepository,
    private val bookmarkUseCase: BookmarkAuctionsUseCase
): ViewModel() {

    /**
     * Starts as loading, so the first frame shows a loading state before any request runs. Because
     * the type is Resource<*>, readers must cast the payload themselves.
     */
    private val mutableAuctions =  MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val auctions: StateFlow<Resource<*>> = mutableAuctions

    val currentAuction = MutableStateFlow<Auctions>(Auctions())
    var loadJob: Job? = null
    val page = MutableStateFlow(1)
    val canLoadMore = MutableStateFlow(true)
    val isLoading = MutableStateFlow(false)
    val searchText = MutableStateFlow("")
    val filterText = MutableStateFlow("")
    private val mutableBookmarkState =  MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val bookmarkState: StateFlow<Resource<*>> = mutableBookmarkState


    val queryParam = MutableStateFlow("")
    val isBookmarkLoading = MutableStateFlow(false)
    /**
     * Created without remember and owned by the view model, so the scroll position outlives
     * recomposition of the list.
     */
    val listState = LazyListState()
    fun loadDataAuctions(
        page: Int?,
        pageSize: Int?,
        query: String?,
        variables: String?,
        navController: NavHostController,
    ) {
        // Each call cancels the previous collector before starting its own, so only the latest
        // request replaces the auctions state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val flowDataContent = repository.makeApiCallAuctions(navController, page, pageSize, query, variables)
            // Each emission replaces the state outright, with no merging of pages. The collector
            // ends when the flow completes or when the next load cancels loadJob.
            flowDataContent.collect { values ->
                mutableAuctions.value = values
            }
        }
    }

    /**
     * Launches are never cancelled here, so rapid toggles run side by side and whichever emits
     * last decides bookmarkState.
     */
    fun toggleBookmark(auctionId: String, navController: NavHostController) {
        viewModelScope.launch {
            bookmarkUseCase.toggleBookmarkAuctions(navController, auctionId).collect { value ->
                mutableBookmarkState.value = value
            }
        }
    }
}
