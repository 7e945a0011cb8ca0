/*
 * Exposes car price results to the UI as a StateFlow of Resource. It fills that flow by collecting
 * the repository's flow for an optional min/max price range and a brand. The state starts as
 * loading before any request is made, and the navigation controller is passed straight through to
 * the repository.
 */
package net.evtaria.bamanbefrosh.ui.screens.carPrice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.evtaria.bamanbefrosh.data.repository.CarPriceRepository
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class CarPriceViewModel @Inject constructor(private val repository: CarPriceRepository) : ViewModel() {


    /**
     * Typed Resource<*> so any payload can be published; screens read only the read-only view
     * below.
     */
    private val _state = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val state: StateFlow<Resource<*>> = _state

    private var carPriceJob: Job? = null

    fun loadDataCarPrice(
        minValue: Int?,
        maxValue: Int?,
        brand: String,
        navController: NavHostController
    ) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; each call
        // cancels the previous collector, so only the latest request sets the state.
        carPriceJob?.cancel()
        carPriceJob = viewModelScope.launch {
            // A null minValue or maxValue reaches the repository unchanged; each emitted Resource
            // replaces the whole state.
            repository.makeApiCallCarPrice(navController, minValue, maxValue, brand).collect { state ->
                _state.value = state
            }
        }
    }
}
