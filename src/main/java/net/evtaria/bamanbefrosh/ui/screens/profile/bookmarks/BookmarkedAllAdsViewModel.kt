/*
 * Holds the bookmark screen's state. loadDataBookmarkedAds streams the repository's Resource
 * values into bookmarkedAdsFlow, and toggleBookmark streams the use case's results into
 * toggleBookmarkResult. Both flows start as loading and are exposed read-only, while adState and
 * queryState stay publicly mutable.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.repository.BookmarkedAllAdsRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class BookmarkedAllAdsViewModel @Inject constructor(
    private val repository: BookmarkedAllAdsRepository,
    private val bookmarkUseCase: BookmarkUseCase
) : ViewModel() {

    var loadJob: Job? = null

    private val bookmarkedAdsState = MutableStateFlow<Resource<Any>>(Resource.loading())
    val bookmarkedAdsFlow: StateFlow<Resource<Any>> = bookmarkedAdsState

    val adState = MutableStateFlow(Ads())

    // حالت نتیجه‌ی Toggle بوکمارک
    private val toggleBookmarkState = MutableStateFlow<Resource<Any>>(Resource.loading())
    val toggleBookmarkResult: StateFlow<Resource<Any>> = toggleBookmarkState

     val queryState = MutableStateFlow("")


     /**
      * Each call starts another collector in viewModelScope. Collectors are cancelled when the
      * ViewModel is cleared, and the latest emission from any of them wins.
      */
     fun loadDataBookmarkedAds(navController: NavHostController) {
        viewModelScope.launch {
            repository.makeApiCallBookmarkedAllAds(navController).collect {
                bookmarkedAdsState.value = it
            }
        }
    }


    /**
     * One shared state holds the results for all ads, so it reflects only the most recent
     * emission, whichever adId it came from.
     */
    fun toggleBookmark(adId: String, navController: NavHostController) {
        viewModelScope.launch {
            bookmarkUseCase.toggleBookmark(navController, adId)
                .collect { result ->
                    toggleBookmarkState.value = result
                }
        }
    }


}
