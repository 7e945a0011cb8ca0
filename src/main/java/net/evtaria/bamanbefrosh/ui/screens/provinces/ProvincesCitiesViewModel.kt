/*
 * Loads provinces and cities and keeps the user's city selection for the province screens.
 * loadDataProvinces and loadDataCities collect the use-case flows in viewModelScope and push each
 * emitted Resource into StateFlows that start as loading. The selection is held twice, as a set of
 * ids and as a list of city objects. toggleCity and clearSelection update both flows together and
 * persist them to the app_prefs SharedPreferences under selected_city_ids and
 * selected_cities_json, which is why both take a Context.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Cities
import net.evtaria.bamanbefrosh.data.model.DataCities
import net.evtaria.bamanbefrosh.data.model.Provinces
import net.evtaria.bamanbefrosh.data.usecase.CitiesUseCase
import net.evtaria.bamanbefrosh.data.usecase.ProvincesUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel

class ProvincesCitiesViewModel @Inject constructor(
    private val provincesUseCase: ProvincesUseCase,
    private val citiesUseCase: CitiesUseCase


) : ViewModel() {


    /**
     * Starts as loading, so collectors see a loading state before the first result arrives.
     */
    private val _provincesList = MutableStateFlow<Resource<Provinces>>(Resource.loading())
    val provinces: StateFlow<Resource<Provinces>> = _provincesList


    private val _citiesList = MutableStateFlow<Resource<Cities>>(Resource.loading())
    val cities: StateFlow<Resource<Cities>> = _citiesList

    private val gson = Gson()

    private val _selectedCityIds = MutableStateFlow<Set<Int>>(emptySet())
    val selectedCityIds: StateFlow<Set<Int>> = _selectedCityIds

    private val _selectedCities = MutableStateFlow<List<DataCities>>(emptyList())
    val selectedCities: StateFlow<List<DataCities>> = _selectedCities

    fun clearSelection(context: Context) {
        _selectedCityIds.value = emptySet()
        _selectedCities.value = emptyList()
        // Writes an empty set and an empty JSON array rather than removing the keys.
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        prefs.edit {
            putStringSet("selected_city_ids", emptySet())
            putString("selected_cities_json", "[]")
        }
    }

    fun loadProvinces(navController: NavHostController) = loadDataProvinces(navController)

    /**
     * Each call launches a new collector; an earlier flow that is still emitting keeps writing to
     * the same StateFlow.
     */
    fun loadDataProvinces(navController: NavHostController) {
        viewModelScope.launch {
            provincesUseCase(navController).collect { result ->
                _provincesList.value = result
            }
        }

    }

    /**
     * Results for any provinceId land in the one shared cities flow, replacing what was shown for
     * the previous province.
     */
    fun loadDataCities(provinceId: Int, navController: NavHostController) {
        viewModelScope.launch {
            citiesUseCase(navController, provinceId).collect { result ->
                _citiesList.value = result
            }
        }
    }

    fun toggleCity(context: Context, city: DataCities) {
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        // Update ids
        val updatedIds = _selectedCityIds.value.toMutableSet()
        // Works on copies so the StateFlows receive new instances; reassigning the same mutated
        // set would compare equal and emit nothing.
        val updatedCities = _selectedCities.value.toMutableList()

        // A city with a null id is never in the set, so it always takes the add branch: no id is
        // stored, and it enters the list only if no null-id city is there yet.
        if (updatedIds.contains(city.id)) {
            updatedIds.remove(city.id)
            updatedCities.removeAll { it.id == city.id }
        } else {
            city.id?.let { updatedIds.add(it) }
            // Guards against a duplicate entry if the list and the id set ever disagree.
            if (updatedCities.none { it.id == city.id }) {
                updatedCities.add(city)
            }
        }

        // Update StateFlows
        _selectedCityIds.value = updatedIds
        _selectedCities.value = updatedCities

        // SharedPreferences string sets hold only strings, so each id is stored as decimal text,
        // e.g. 12 becomes "12".
        val idsStringSet = updatedIds.map { it.toString() }.toSet()
        val json = gson.toJson(updatedCities)

        prefs.edit {
            putStringSet("selected_city_ids", idsStringSet)
            putString("selected_cities_json", json)
        }
    }

    // Helper type token for Gson deserialization
    private class SelectedCitiesType : TypeToken<List<DataCities>>()

}
