/*
 * Exposes the my-ads load result to the UI: each load call cancels any running load, then collects
 * the repository flow in viewModelScope and copies every emitted Resource into a read-only
 * StateFlow.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.myAds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.MyAds
import net.evtaria.bamanbefrosh.data.repository.MyAdsRepository
import net.evtaria.bamanbefrosh.data.repository.makeApiMyAds
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class MyAdsViewModel @Inject constructor(private val repository: MyAdsRepository): ViewModel(){
    /**
     * Begins as loading, so observers see a progress state before the first load emits anything.
     */
    private val _resourceState = MutableStateFlow<Resource<MyAds?>>(Resource.loading())
    val resourceFlow: StateFlow<Resource<MyAds?>> = _resourceState
    val myAdsState = MutableStateFlow(MyAds())

    private var loadJob: Job? = null

    fun loadDataMyAds(filter: String?, navController: NavHostController){
        // A new call cancels the previous one, so an older filter's list can't arrive last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each emission replaces the previous value; collection stops when this job is
            // cancelled or the ViewModel is cleared.
            repository.makeApiMyAds(navController, repository.sessionManager, filter).collect { _resourceState.value = it }
        }
    }
}
