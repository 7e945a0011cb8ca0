/*
 * Tracks two server requests for profile screens: uploading a gallery image and sending a profile
 * update. Each load method launches a coroutine in viewModelScope. That coroutine collects the
 * use-case or repository flow and copies every emitted Resource into a private MutableStateFlow.
 * Screens observe the matching read-only StateFlow. Both flows start as Resource.loading(), so
 * observers see a loading state before any request has run.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.data.model.ProfileUpdate
import net.evtaria.bamanbefrosh.data.repository.AccountRepository
import net.evtaria.bamanbefrosh.data.usecase.GalleryUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class AccountViewModel @Inject constructor
    (val accountRepository: AccountRepository, private val galleryUseCase: GalleryUseCase)
    : ViewModel() {

    private val mutableGallery = MutableStateFlow<Resource<Gallery>>(Resource.loading())
    val gallery: StateFlow<Resource<Gallery>> get() = mutableGallery

    private val mutableProfileUpdate = MutableStateFlow<Resource<ProfileUpdate>>(Resource.loading())
    val profileUpdate: StateFlow<Resource<ProfileUpdate>> get() = mutableProfileUpdate

    // Calls are not tracked by any Job, so two uploads started back to back both collect into
    // mutableGallery, and whichever emits last sets the value.
    fun loadDataGallery(file: File,navController: NavHostController) {
        viewModelScope.launch {
            galleryUseCase.uploadGalleryImage("user",file,navController).collect {
                mutableGallery.value = it
            }
        }
    }

    fun loadDataProfileUpdate(
        cityId: Int,
        avatarId: Int,
        firstName: String,
        lastName: String,
        navController: NavHostController
    ) {
        viewModelScope.launch {
            // The repository's own sessionManager is handed back to it, and the four fields go
            // into a single map keyed by the snake_case names city_id, avatar_id, first_name and
            // last_name, with Int and String values mixed.
            accountRepository.makeApiProfileUpdate(
                navController,
                accountRepository.sessionManager,
                hashMapOf("city_id" to cityId, "avatar_id" to avatarId, "first_name" to firstName, "last_name" to lastName)
            ).collect {
                mutableProfileUpdate.value = it
            }
        }
    }
}
