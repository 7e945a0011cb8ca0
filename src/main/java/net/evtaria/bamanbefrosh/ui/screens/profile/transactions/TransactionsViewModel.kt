package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.data.repository.TransactionsRepository
import net.evtaria.bamanbefrosh.utlis.Resource

@HiltViewModel
class TransactionsViewModel
@Inject
constructor(private val transactionsRepository: TransactionsRepository) : ViewModel() {

    // Kept in the ViewModel so the scroll position outlives recomposition and configuration
    // changes.
    val listState = LazyListState()
    // Starts as loading, so the screen shows the spinner before any request completes.
    private  val resourceMutableState = MutableStateFlow<Resource<Transactions>>(Resource.loading())
    val resourceStateFlow: StateFlow<Resource<Transactions>> = resourceMutableState
    val transactionsStateFlow = MutableStateFlow(Transactions())
    val pageStateFlow = MutableStateFlow(1)
    val firstFlagStateFlow = MutableStateFlow(true)
    val secondFlagStateFlow = MutableStateFlow(false)
    // Every call starts its own collector in viewModelScope; it is cancelled only when the
    // ViewModel is cleared. Each emitted resource replaces the previous one, whichever call it
    // came from.
    fun loadDataAds(pageNumber: Int?, pageSize: Int?, sort: String?, navController: NavHostController) {
        viewModelScope.launch {
            transactionsRepository.makeApiCallTransactions(navController, transactionsRepository.sessionManager, pageNumber, pageSize, sort).collect { resource ->
                resourceMutableState.value = resource
            }
        }

    }
}
