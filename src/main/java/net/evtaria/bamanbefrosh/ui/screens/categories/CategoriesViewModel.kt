/*
 * Publishes category results as a StateFlow of Resource by collecting the repository's flow for an
 * optional query, starting in the loading state.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import net.evtaria.bamanbefrosh.data.repository.CategoriesRepository
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class CategoriesViewModel @Inject constructor(private val repository: CategoriesRepository) :
    ViewModel() {
    private val _state = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val state: StateFlow<Resource<*>> = _state

    fun loadDataCategories(navController: NavHostController, query: String?) {
        // Each call starts a new collector without stopping earlier ones, so while several are
        // active the state holds whichever emission arrived last.
        viewModelScope.launch {
            repository.makeApiCallCategories(navController, query).collect { state ->
                _state.value = state
            }
        }
    }
}
