/*
 * Holds the state of a paged ads list and loads its pages. refresh goes back to page 1 and cancels
 * any running loads before it fetches. loadMore moves to the next page, but only while loading is
 * false and canLoadMore is true. Both read the current filterParams, which applyFilter sets, and
 * the city ids from shared preferences, then pass any present bounds to the repository as strings.
 * Every Resource the repository emits replaces adsResult outright, and toggleBookmark sends its
 * results to bookmarkResult in the same way.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams
import net.evtaria.bamanbefrosh.data.repository.AdsRepository
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class AdsViewModel @Inject constructor(
    private val repository: AdsRepository,
    private val bookmarkUseCase: BookmarkUseCase
) : ViewModel() {

    companion object {
        /**
         * Builds the city filter for each ads request. Ids stored under "selected_city_ids" in the
         * private "app_prefs" take priority, so a set {3, 7} gives "3,7" in the set's iteration
         * order. With no stored ids it falls back to the user's city id, or to an empty string
         * when the user, city or id is null.
         */
        fun getCityIdsParam(context: Context): String {
            val sharedPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            val selectedCityIds = sharedPrefs.getStringSet("selected_city_ids", emptySet()) ?: emptySet()
            return if (selectedCityIds.isNotEmpty()) {
                selectedCityIds.joinToString(",")
            } else {
                G.user?.city?.id?.toString() ?: ""
            }
        }
    }

    /**
     * loadJob holds the first-page load started by refresh, and moreJob holds the latest next-page
     * load. refresh cancels both, so an older response cannot overwrite the new first page.
     */
    private var loadJob: Job? = null
    private var moreJob: Job? = null
    val scrollIndex = MutableStateFlow(0)
    val scrollOffset = MutableStateFlow(0)
    /**
     * page counts from 1. loadMore increments it before reading it, so the first loadMore after
     * refresh requests page 2.
     */
    val page = MutableStateFlow(1)
    val canLoadMore = MutableStateFlow(true)
    /**
     * Within this class, loading is set true by loadMore and cleared only by refresh.
     */
    val loading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow("")
    val sortOrder = MutableStateFlow("")
    val selectedType = MutableStateFlow<String?>(null)

    /**
     * Starts as loading, so observers see a loading state before any request. Each emission
     * replaces the whole value, so a later page's result is not added to an earlier one.
     */
    private val _adsResult = MutableStateFlow<Resource<Ads>>(Resource.loading())
    val adsResult: StateFlow<Resource<Ads>> = _adsResult
    val selectedAd = MutableStateFlow(Ads())

    // result of the last bookmark toggle
    private val _bookmarkResult = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val bookmarkResult: StateFlow<Resource<*>> = _bookmarkResult

    // filter fields
    val filterText = MutableStateFlow("")
    val filterApplied = MutableStateFlow(false)
    // آبجکت فیلتر فعلی
    val filterParams = MutableStateFlow(AdsFilterParams())

    val selectedAdId = MutableStateFlow<String?>(null)

    /**
     * The page and every filter value are captured before launch, so the coroutine uses this
     * call's values even if the flows change meanwhile. Null bounds stay null, and present ones
     * become decimal strings, so minPrice 5000 becomes "5000".
     */
    fun loadMore(context: Context, navController: NavHostController, categorySlug: String) {
        if (!loading.value && canLoadMore.value) {
            loading.value = true
            page.value++

            val cityIdsParam = getCityIdsParam(context)

            val currentPage = page.value
            val currentFilter = filterParams.value
            val type = currentFilter.type
            val min = currentFilter.minPrice
            val max = currentFilter.maxPrice
            val yearMin = currentFilter.yearMin
            val yearMax = currentFilter.yearMax
            val mileageMin = currentFilter.mileageMin
            val mileageMax = currentFilter.mileageMax
            val downPaymentMin = currentFilter.minDownPayment
            val downPaymentMax = currentFilter.maxDownPayment

            moreJob = viewModelScope.launch {
                repository.makeApiCallAds(
                    navController,
                    currentPage,
                    cityIdsParam,
                    type,
                    categorySlug,
                    min?.toString(),
                    max?.toString(),
                    yearMin?.toString(),
                    yearMax?.toString(),
                    mileageMin?.toString(),
                    mileageMax?.toString(),
                    downPaymentMin?.toString(),
                    downPaymentMax?.toString()
                ).collect {
                    _adsResult.value = it
                }
            }
        }
    }

    /**
     * Resets the paging flags and clears selectedAd, then requests page 1 with the current filter.
     * Clearing loading lets loadMore run again afterwards.
     */
    fun refresh(context: Context, navController: NavHostController, categorySlug: String) {
        page.value = 1
        canLoadMore.value = true
        loading.value = false
        selectedAd.value = Ads()

        val cityIdsParam = getCityIdsParam(context)

        val currentPage = page.value
        val currentFilter = filterParams.value
        val type = currentFilter.type
        val min = currentFilter.minPrice
        val max = currentFilter.maxPrice
        val yearMin = currentFilter.yearMin
        val yearMax = currentFilter.yearMax
        val mileageMin = currentFilter.mileageMin
        val mileageMax = currentFilter.mileageMax
        val downPaymentMin = currentFilter.minDownPayment
        val downPaymentMax = currentFilter.maxDownPayment

        // A newer first-page load replaces any page load still in flight.
        loadJob?.cancel()
        moreJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.makeApiCallAds(
                navController,
                currentPage,
                cityIdsParam,
                type,
                categorySlug,
                min?.toString(),
                max?.toString(),
                yearMin?.toString(),
                yearMax?.toString(),
                mileageMin?.toString(),
                mileageMax?.toString(),
                downPaymentMin?.toString(),
                downPaymentMax?.toString()
            ).collect {
                _adsResult.value = it
            }
        }
    }

    /**
     * Only stores the filter and fetches nothing. The new values take effect at the next refresh
     * or loadMore, since both read filterParams when called.
     */
    fun applyFilter(params: AdsFilterParams) {
        filterParams.value = params
        selectedType.value = params.type
    }

    /**
     * Each call starts its own coroutine, and bookmarkResult holds whichever value any of them
     * emitted last.
     */
    fun toggleBookmark(adId: String, navController: NavHostController) {
        viewModelScope.launch {
            bookmarkUseCase.toggleBookmark(navController, adId).collect {
                _bookmarkResult.value = it
            }
        }
    }
}
