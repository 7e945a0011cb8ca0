/*
 * Holds the ad detail screen's results as StateFlows for the UI to observe. loadDataSimilarAds
 * collects the repository's flow into similarAdsState. toggleBookmark records the slug, cancels
 * any earlier toggle, and collects the bookmark use case's flow into bookmarkState. Both flows
 * start as Resource.loading(), so observers see a loading state before any call completes.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.data.repository.AdDetailRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class AdDetailViewModel @Inject constructor(
    private val repository: AdDetailRepository,
    private val bookmarkUseCase: BookmarkUseCase,
) : ViewModel() {

    private val similarAdsState = MutableStateFlow<Resource<SimilarAds>>(Resource.loading())
    val similarAds: StateFlow<Resource<SimilarAds>> = similarAdsState

    private val bookmarkState = MutableStateFlow<Resource<Any>>(Resource.loading())
    val bookmarkResult: StateFlow<Resource<Any>> = bookmarkState

    val slugState = MutableStateFlow("")

    /**
     * Only bookmark toggles are tracked. Each loadDataSimilarAds call starts its own untracked
     * collector, so overlapping loads all write to similarAdsState and the last emission wins.
     */
    private var bookmarkJob: Job? = null


    fun loadDataSimilarAds(navController: NavHostController, slugId: String) {
        viewModelScope.launch {
            repository.makeApiCallSimilar(navController, repository.sessionManager, slugId)
                .collect {
                    similarAdsState.value = it
                }
        }
    }

    fun toggleBookmark(slug: String, navController: NavHostController) {
        // Store current slug for reference
        slugState.value = slug

        // Cancel previous bookmark toggle job if running
        bookmarkJob?.cancel()

        // Launch new bookmark toggle coroutine
        bookmarkJob = viewModelScope.launch {
            // Because the previous job was cancelled first, only this collector writes
            // bookmarkState. With rapid toggles, the state ends up holding the latest toggle's
            // results.
            bookmarkUseCase.toggleBookmark(navController, slug)
                .collect { result ->
                    bookmarkState.value = result // Update current bookmark state
                }
        }
    }
}
