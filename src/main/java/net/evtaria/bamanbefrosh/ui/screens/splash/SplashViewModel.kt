/*
 * Exposes user, settings and single-transaction results to the splash screen as state flows. Each
 * load function launches a coroutine in viewModelScope that copies every emission of a use-case or
 * repository flow into its own state flow. Each state starts as Resource.loading until the first
 * emission arrives, and the coroutines end when their flow completes or the ViewModel scope is
 * cancelled.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.repository.SplashRepository
import net.evtaria.bamanbefrosh.data.usecase.UserUseCase
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager

@HiltViewModel
class SplashViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val repository: SplashRepository,
    private val userUseCase: UserUseCase
) : ViewModel() {
    /**
     * Holds only the job from the latest loadDataUser call; calling it again replaces the
     * reference without cancelling the earlier collector.
     */
    private var userJob: Job? = null

    fun loadDataUser(navController: NavHostController) {
        userJob = viewModelScope.launch {
            userUseCase.fetchUser(navController).collect {
                _userState.value = it
            }
        }
    }

    fun loadDataSettings(navController: NavHostController) {
        viewModelScope.launch {
            repository.makeApiCallSettings(navController, sessionManager).collect {
                _settingsState.value = it
            }
        }
    }

    /**
     * Calling again with another transactionId starts a second collector beside the first, so both
     * write to the same state and the latest emission from either wins.
     */
    fun loadDataTransactionOne(navController: NavHostController, transactionId: Int) {
        viewModelScope.launch {
            repository.makeApiCallTransactionOne(navController, sessionManager, transactionId).collect {
                _transactionOneState.value = it
            }
        }
    }

    /**
     * Only this class writes to the private mutable flows; the public ones expose the same flows
     * as read-only StateFlow.
     */
    private val _userState = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val userState: StateFlow<Resource<*>> = _userState

    private val _settingsState = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val settingsState: StateFlow<Resource<*>> = _settingsState

    private val _transactionOneState = MutableStateFlow<Resource<*>>(Resource.loading<Any>())
    val transactionOneState: StateFlow<Resource<*>> = _transactionOneState

}
