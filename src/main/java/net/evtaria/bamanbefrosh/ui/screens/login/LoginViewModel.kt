/*
 * Runs the login flow in two steps: request an OTP for a phone number, then log in with that code.
 * Each step launches a coroutine in viewModelScope that calls a repository extension and collects
 * the returned flow. Every emitted Resource is copied into that step's private MutableStateFlow,
 * which the UI reads through a read-only StateFlow. All three flows start in the loading state
 * until their request emits.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.repository.LoginRepository
import net.evtaria.bamanbefrosh.data.repository.UserManager
import net.evtaria.bamanbefrosh.data.repository.apiGetOtp
import net.evtaria.bamanbefrosh.data.repository.apiLoginOtp
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    val userManager: UserManager
) : ViewModel() {

    /**
     * Starts as loading and is exposed read-only through statusState.
     */
    private val mutableStatusState = MutableStateFlow<Resource<*>>(
        Resource.loading<Any>()
    )
    val statusState: StateFlow<Resource<*>> = mutableStatusState


    private val mutableOtpState = MutableStateFlow<Resource<*>>(
        Resource.loading<Any>()
    )
    val otpState: StateFlow<Resource<*>> = mutableOtpState


    private val mutableLoginOtpState = MutableStateFlow<Resource<*>>(
        Resource.loading<Any>()
    )
    val loginOtpState: StateFlow<Resource<*>> = mutableLoginOtpState

    fun loadDataOtp(
        phone: String,
        referralCode: String,
        navController: NavHostController
    ) {
        // Each call launches its own collector, so two quick calls can both write otpState, and
        // the last emission wins.
        viewModelScope.launch {
            // A referral code of "0" is sent as an empty string. Any other value is sent
            // unchanged.
            repository.apiGetOtp(
                navController,
                repository.sessionManager,
                hashMapOf("phone_number" to phone, "referral_code" to if (referralCode == "0") "" else referralCode)
            ).collect {
                mutableOtpState.value = it
            }
        }
    }

    fun loadDataLoginOtp(
        phone: String,
        code: String,
        navController: NavHostController
    ) {
        viewModelScope.launch {
            // Sends phone_number and otp, and writes every emitted result into loginOtpState.
            repository.apiLoginOtp(navController, repository.sessionManager, hashMapOf("phone_number" to phone, "otp" to code)).collect {
                mutableLoginOtpState.value = it
            }
        }
    }

    private fun loadDataStatusState() {
        viewModelScope.launch {
            throw NullPointerException()
        }
    }
}
