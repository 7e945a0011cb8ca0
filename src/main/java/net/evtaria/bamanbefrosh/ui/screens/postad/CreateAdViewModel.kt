/*
 * Backs the ad-creation screen. It loads the properties for a category, uploads gallery images and
 * submits the new ad. Each load method launches a coroutine in viewModelScope and collects a
 * repository or use-case flow into a private MutableStateFlow, which is exposed as a read-only
 * StateFlow. User-entered property values live in an immutable map that is replaced on every edit.
 * The current step and the chosen images are Compose state the screen reads directly.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.CreateAd
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.data.repository.CreateAdRepository
import net.evtaria.bamanbefrosh.data.repository.makeApiCallProperties
import net.evtaria.bamanbefrosh.data.repository.makeApiCreateAd
import net.evtaria.bamanbefrosh.data.usecase.GalleryUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class CreateAdViewModel @Inject constructor(val repository: CreateAdRepository,val galleryUseCase: GalleryUseCase ) : ViewModel() {
    /**
     * Starts as loading, so the screen shows a loading state before loadDataProperties has emitted
     * anything.
     */
    private val _propertiesResource = MutableStateFlow<Resource<Properties>>(Resource.loading())
    val propertiesResourceFlow: StateFlow<Resource<Properties>> get() = _propertiesResource

    val selectedProperties = MutableStateFlow<Properties>(Properties())

    val propertyValues = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Index of the form step currently shown, starting at 0.
     */
    val selectedStep = mutableIntStateOf(0)

    // A blank value removes the key instead of storing it.
    fun setProperty(key:String,value:String) {
        // Builds a new map and assigns it back. MutableStateFlow only emits when the new value
        // differs, so editing the current map in place would not notify collectors. Example: on an
        // empty map, setProperty("rooms", "3") gives {rooms=3}, and a later setProperty("rooms", "
        // ") brings it back to an empty map.
        val newValues = propertyValues.value.toMutableMap()
        if(value.isBlank()) {
            newValues.remove(key)
        } else {
            newValues[key] = value
        }
        propertyValues.value = newValues
    }

    private val _createAdResult = MutableStateFlow<Resource<CreateAd>>(Resource.loading())
    val createAdResultFlow: StateFlow<Resource<CreateAd>> = _createAdResult

    private val _galleryResource = MutableStateFlow<Resource<Gallery>>(Resource.loading())
    val galleryResourceFlow: StateFlow<Resource<Gallery>> = _galleryResource

    val selectedImages = mutableStateListOf<GalleryImage>()

    fun loadDataCreateAd(
        categorySlug: String,
        cityId: Int?,
        album: List<String>,
        properties: Map<String, String>,
        title: String,
        description: String?,
        phoneNumber: String?,
        isPublished: Boolean,
        price: Long?,
        downPayment: Long?,
        address: String?,
        longitude: Double?,
        latitude: Double?,
        type: String?,
        navController: NavHostController
    ) {
        viewModelScope.launch {
            // Optional fields are only sent when they carry a value.
            val request: MutableMap<String, Any> = HashMap()
            request["category_slug"] = categorySlug
            // A city id of 0 is treated like null and left out of the request.
            if (cityId != null && cityId != 0) request["city_id"] = cityId
            if (album.isNotEmpty()) request["album"] = album
            if (properties.isNotEmpty()) request["properties"] = properties
            request["title"] = title
            if (description != null) request["description"] = description
            if (phoneNumber != null) request["phone_number"] = phoneNumber
            request["is_published"] = isPublished
            if (price != null) request["price"] = price
            if (downPayment != null) request["down_payment"] = downPayment
            if (address != null) request["address"] = address
            if (longitude != null) request["longitude"] = longitude
            if (latitude != null) request["latitude"] = latitude
            if (type != null) request["type"] = type

            // Each Resource the repository emits overwrites the previous result. Calling this
            // again starts another collector without cancelling the earlier one.
            repository.makeApiCreateAd(navController, repository.sessionManager, HashMap(request)).collect { resource ->
                _createAdResult.value = resource
            }
        }
    }

    fun loadDataGallery(file: File, navController: NavHostController) {
        viewModelScope.launch {
            // Uploads the file under the "ad" label, and every emission replaces the gallery
            // state.
            galleryUseCase.uploadGalleryImage("ad", file, navController).collect {
                _galleryResource.value = it
            }
        }
    }

    fun loadDataProperties(categorySlug: String,  navController: NavHostController) {
        viewModelScope.launch {
            // Each emission replaces the properties state that the screen collects.
            repository.makeApiCallProperties(navController, repository.sessionManager, categorySlug).collect {
                _propertiesResource.value = it
            }
        }
    }


    /**
     * Pairs an uploaded image's id with its url for selectedImages.
     */
    data class GalleryImage(val id: Int, val url: String)
}
