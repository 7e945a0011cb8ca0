/*
 * Restarts the transactions list from scratch. Invoking the object clears the view model's page
 * counter, loaded list and two flags. It then asks the view model for data only when
 * SessionManager reports a network connection, and otherwise raises the no-internet sheet.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.utlis.SessionManager

class InitialLoadEffect(
    val viewModel: TransactionsViewModel,
    val isLoading: MutableState<Boolean>,
    val context: Context,
    val showNoInternetSheet: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val navController: NavHostController,
) {
    // Resets paging state and requests the first page of transactions
    suspend operator fun invoke() {
        viewModel.pageStateFlow.value = 1
        viewModel.transactionsStateFlow.value = Transactions()
        viewModel.firstFlagStateFlow.value = true
        viewModel.secondFlagStateFlow.value = false
        isLoading.value = false
        if (SessionManager(context).isNetworkAvailable()) {
            val query = searchQuery.value
            // A blank or whitespace-only search query is passed as null rather than as an empty
            // string.
            viewModel.loadDataAds(12, 1, if (query.isBlank()) null else query, navController)
        } else {
            showNoInternetSheet.value = true
        }
    }
}
