/*
 * Sends a bid price for an auction and exposes the repository's result stream as a StateFlow for
 * the screen to observe. Each call to loadDataOfferAuctions starts a new collection in
 * viewModelScope, which copies every emitted Resource into the flow; the flow starts as loading.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.repository.ParticipateInAuctionRepository
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class ParticipateInAuctionViewModel @Inject constructor(private val repository:ParticipateInAuctionRepository)
    :ViewModel() {


    private val _participateInAuction =
        MutableStateFlow<Resource<Any?>>(Resource.loading(null))
    val getParticipateInAuction: StateFlow<Resource<Any?>> = _participateInAuction


    fun loadDataOfferAuctions(auctionsSlug: String,price:Long, navController: NavHostController) {

        viewModelScope.launch {
            // The body carries only the price, under the key "price"; the slug selects the
            // auction.
            repository.makeApiCallOfferAuctions(navController, hashMapOf("price" to price), auctionsSlug)
                .collect {
                    _participateInAuction.value = it
                }
        }
    }

}
