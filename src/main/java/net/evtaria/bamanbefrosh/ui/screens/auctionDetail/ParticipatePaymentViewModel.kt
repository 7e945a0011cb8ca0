/*
 * Loads three independent results for the auction payment screen: the wallet and gateway
 * participation responses for an auction slug, and the current user. Each result goes into its own
 * StateFlow, which starts as loading. Every load method launches a coroutine in viewModelScope and
 * copies each emitted Resource into its flow, so the calls can run in any order or side by side.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.repository.ParticipatePaymentRepository
import net.evtaria.bamanbefrosh.data.usecase.UserUseCase
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class ParticipatePaymentViewModel @Inject constructor(private val repository:ParticipatePaymentRepository ,private  val userUseCase: UserUseCase)
    :ViewModel() {
    var job: Job? = null

    private val _walletApi =
        MutableStateFlow<Resource<Any?>>(Resource.loading(null))
    val getWalletApi: StateFlow<Resource<Any?>> = _walletApi


    private val _gatewayApi =
        MutableStateFlow<Resource<Any?>>(Resource.loading(null))
    val getGatewayApi: StateFlow<Resource<Any?>> = _gatewayApi


    private val _userApi =
        MutableStateFlow<Resource<Any?>>(Resource.loading(null))
    val getUserApi: StateFlow<Resource<Any?>> = _userApi



    /**
     * Repeated calls start parallel collectors, so whichever emits last sets the gateway value.
     */
    fun loadDataGateway(auctionsSlug: String, navController: NavHostController) {

        viewModelScope.launch {
            repository.makeApiCallParticipateGateway(navController, auctionsSlug)
                .collect {
                    _gatewayApi.value = it
                }
        }
    }


    /**
     * Unlike the other two loads, this one goes through UserUseCase and needs no auction slug.
     */
    fun loadDataUser(navController: NavHostController) {

        viewModelScope.launch {
            userUseCase.fetchUser(navController)
                .collect {
                    _userApi.value = it
                }
        }
    }


    /**
     * Follows the same pattern as loadDataGateway but writes into the wallet flow.
     */
    fun loadDataWallet(auctionsSlug: String, navController: NavHostController) {

        viewModelScope.launch {
            repository.makeApiCallParticipateWallet(navController, auctionsSlug)
                .collect {
                    _walletApi.value = it
                }
        }
    }

}
