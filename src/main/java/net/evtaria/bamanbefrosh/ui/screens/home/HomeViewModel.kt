/*
 * Exposes each home-screen section as a read-only StateFlow of Resource that the load methods
 * fill. Each load method launches a coroutine in viewModelScope. That coroutine collects a flow
 * from a HomeRepository extension function or from BookmarkUseCase and copies every emitted
 * resource into the matching private MutableStateFlow. The NavHostController, and for the
 * repository calls its sessionManager, are passed through to every call. Only the ads load keeps
 * its Job, so only ads requests replace one another; repeated calls to the other loaders run side
 * by side, and the last emission wins.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.evtaria.bamanbefrosh.data.repository.HomeRepository
import net.evtaria.bamanbefrosh.data.repository.makeApiCallAds
import net.evtaria.bamanbefrosh.data.repository.makeApiCallAssetPrice
import net.evtaria.bamanbefrosh.data.repository.makeApiCallBanners
import net.evtaria.bamanbefrosh.data.repository.makeApiCallBrands
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class HomeViewModel @Inject constructor(private val bookmarkUseCase: BookmarkUseCase,
                                        private val repository: HomeRepository,
) : ViewModel() {

    /**
     * Every backing flow starts at Resource.loading(), so a collector sees loading before any call
     * has been made or has finished.
     */
    private val _banners = MutableStateFlow<Resource<Banners>>(Resource.loading())
    val banners: StateFlow<Resource<Banners>> = _banners
    private val _assetPrice = MutableStateFlow<Resource<AssetPrices>>(Resource.loading())
    val assetPrice: StateFlow<Resource<AssetPrices>> = _assetPrice
    private val _brands = MutableStateFlow<Resource<CarPriceBrands>>(Resource.loading())
    val brands: StateFlow<Resource<CarPriceBrands>> = _brands
    private val _ads = MutableStateFlow<Resource<Ads>>(Resource.loading())
    val ads: StateFlow<Resource<Ads>> = _ads
    /**
     * One flow serves toggles for all ids, so a second toggle's emissions overwrite the first
     * one's state.
     */
    private val _bookmark = MutableStateFlow<Resource<Any>>(Resource.loading())
    val bookmark: StateFlow<Resource<Any>> = _bookmark

    val searchQuery = MutableStateFlow("")
    /**
     * Public and mutable, so code outside this class can also cancel or replace the tracked ads
     * job.
     */
    var loadJob: Job? = null

    /**
     * The collection runs until the repository flow completes or viewModelScope is cleared.
     * Calling this again starts a second collector without stopping the first.
     */
    fun loadDataBanners(cityId: Int?, navController: NavHostController) {
        viewModelScope.launch {
            repository.makeApiCallBanners(navController, repository.sessionManager, cityId)
                .collect { resource ->
                    _banners.value = resource
                }
        }
    }

    fun loadDataAssetPrice(navController: NavHostController) {
        viewModelScope.launch {
            repository.makeApiCallAssetPrice(navController, repository.sessionManager)
                .collect { resource ->
                    _assetPrice.value = resource
                }
        }
    }

    fun loadDataBrands(navController: NavHostController) {
        viewModelScope.launch {
            repository.makeApiCallBrands(navController, repository.sessionManager)
                .collect { resource ->
                    _brands.value = resource
                }
        }
    }

    /**
     * The nullable paging and filter arguments are passed unchanged to makeApiCallAds.
     */
    fun loadDataAds(
        pageSize: Int?,
        page: Int?,
        cities: String?,
        categorySlug: String?,
        navController: NavHostController,
    ) {
        // A new search or tab cancels the request still in flight, so its results can't land last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.makeApiCallAds(navController, repository.sessionManager, pageSize, page, cities, categorySlug)
                .collect { resource ->
                    _ads.value = resource
                }
        }
    }

    fun toggleBookmark(id: String, navController: NavHostController) {
        viewModelScope.launch {
            // Every emission replaces the current bookmark state, so the UI sees each state in
            // order, such as loading followed by a result.
            bookmarkUseCase.toggleBookmark(navController, id).collect { resource ->
                _bookmark.value = resource
            }
        }
    }

}
