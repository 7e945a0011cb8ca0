/*
 * Holds the auction detail screen's state: each load or bookmark toggle launches a coroutine in
 * viewModelScope that collects a flow from the repository or the bookmark use case. Every emitted
 * Resource is copied into a MutableStateFlow, and the UI reads it through the read-only detailFlow
 * and bookmarkFlow views. Both states start as loading, so the screen shows loading until the
 * first emission.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.repository.AuctionsDetailRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class AuctionsDetailViewModel @Inject constructor(
    private val repository: AuctionsDetailRepository,
    private val bookmarkUseCase: BookmarkUseCase
) : ViewModel() {

    private var job: Job? = null

    val detailState = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val detailFlow: StateFlow<Resource<*>> = detailState

    fun loadDataDetailAuctions(navController: NavHostController, slugId: String) {
        // Collection lasts until the flow completes or the ViewModel is cleared; a second call
        // starts another collector instead of replacing the first.
        viewModelScope.launch {

            repository.makeApiCallDetailAuctions(navController, slugId).collect {
                detailState.value = it
            }
        }
    }

    private val bookmarkState = MutableStateFlow<Resource<Any>>(Resource.loading())
    val bookmarkFlow: StateFlow<Resource<Any>> = bookmarkState

    private val messageState = MutableStateFlow("")

    fun toggleBookmark(navController: NavHostController, slugId: String) {
        viewModelScope.launch {
            bookmarkUseCase.toggleBookmark(navController, slugId).collect {
                bookmarkState.value = it
            }
        }
    }
}
