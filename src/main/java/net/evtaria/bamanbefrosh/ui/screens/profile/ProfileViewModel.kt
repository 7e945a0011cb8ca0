/*
 * Holds the profile screen's user, logout and recharge results as StateFlows of Resource, and each
 * one starts at Resource.loading(). Each load method launches a viewModelScope coroutine that
 * collects a repository or use-case flow. That coroutine writes every emission into the matching
 * private MutableStateFlow. Only the user load keeps its Job, so it is the only load that can
 * cancel an earlier run of itself.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Recharge
import net.evtaria.bamanbefrosh.data.model.User
import net.evtaria.bamanbefrosh.data.repository.ProfileRepository
import net.evtaria.bamanbefrosh.data.repository.UserManager
import net.evtaria.bamanbefrosh.data.usecase.UserUseCase
import net.evtaria.bamanbefrosh.utlis.Resource
import okhttp3.ResponseBody

@HiltViewModel
class ProfileViewModel @Inject constructor
    (val profileRepository: ProfileRepository, private val userUseCase: UserUseCase, val userManager: UserManager)
    : ViewModel() {

    private val mutableUser = MutableStateFlow<Resource<User>>(Resource.loading())
    val user: StateFlow<Resource<User>> get() = mutableUser

    private val mutableLogout = MutableStateFlow<Resource<ResponseBody>>(Resource.loading())
    val logout: StateFlow<Resource<ResponseBody>> get() = mutableLogout

    private val mutableRecharge = MutableStateFlow<Resource<Recharge>>(Resource.loading())
    val recharge: StateFlow<Resource<Recharge>> get() = mutableRecharge
    // Holds the running user-fetch coroutine so that loadDataUser can cancel it; it is null until
    // the first call.
    private var currentJob: Job? = null

    // Logout and recharge launches are not stored, so calling either one twice runs two collectors
    // against the same flow, and the last emission wins.
    fun loadDataLogout(navController: NavHostController) {
        viewModelScope.launch {
            profileRepository.makeApiCallLogout(navController).collect {
                mutableLogout.value = it
            }
        }
    }

    // The amount is passed through unchanged as a Long, with no range check in this method.
    fun loadDataRecharge(amount:Long,navController: NavHostController) {
        viewModelScope.launch {
            profileRepository.apiRecharge(amount,navController).collect {
                mutableRecharge.value = it
            }
        }
    }

    // Each call cancels the earlier collector before launching its own, so only the latest
    // fetch writes to mutableUser.
    fun loadDataUser(navController: NavHostController) {
        // On the first call currentJob is null, so the safe call skips cancel. On a second quick
        // call, the first coroutine's collection stops, so its late response never overwrites the
        // newer one.
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            userUseCase.fetchUser(navController).collect {
                mutableUser.value = it
            }
        }
    }
}
