/*
 * Holds the transactions screen's state as state flows in a Hilt-injected ViewModel and fetches
 * data through the repository. Each call to loadDataAds cancels the previous fetch and copies
 * every resource the repository's flow emits into the resource flow that the screen observes.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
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

    // Kept in the ViewModel so the list's scroll position outlives the screen's composition.
    val listState = LazyListState()
    // Starts as loading, so the screen shows its spinner until the first emission arrives.
    private  val resourceMutableState = MutableStateFlow<Resource<Transactions>>(Resource.loading())
    val resourceStateFlow: StateFlow<Resource<Transactions>> = resourceMutableState
    val transactionsStateFlow = MutableStateFlow(Transactions())
    val pageStateFlow = MutableStateFlow(1)
    val firstFlagStateFlow = MutableStateFlow(true)
    val secondFlagStateFlow = MutableStateFlow(false)
    private var loadJob: Job? = null

    // A new call cancels the previous one, so a page still on its way (e.g. of the type filtered
    // before) does not overwrite the newer request's results.
    fun loadDataAds(pageNumber: Int?, pageSize: Int?, sort: String?, navController: NavHostController) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The session manager is taken from the repository itself; each collected resource
            // replaces the previous value rather than being merged with it.
            transactionsRepository.makeApiCallTransactions(navController, transactionsRepository.sessionManager, pageNumber, pageSize, sort).collect { resource ->
                resourceMutableState.value = resource
            }
        }

    }
}
