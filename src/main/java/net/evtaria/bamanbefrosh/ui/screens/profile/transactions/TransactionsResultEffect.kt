/*
 * Applies the latest Resource result to the transactions list held in the view model. On success,
 * page 1 replaces the list and later pages are appended to the items already loaded. On error, the
 * load-more error flag is raised only past page 1, and the message decides between the
 * network-error state and a toast. Both branches clear secondFlagStateFlow, while any other status
 * leaves all state unchanged.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class TransactionsResultEffect(
    val viewModel: TransactionsViewModel,
    val hasLoadMoreError: MutableState<Boolean>,
    val showNetworkError: MutableState<Boolean>,
    val context: Context,
    val resourceState: State<Resource<Transactions>>,
    val pageState: State<Int>,
    val transactionsState: State<Transactions>,
) {
    suspend operator fun invoke() {
        val transactionsStateFlow = viewModel.transactionsStateFlow
        val secondFlagStateFlow = viewModel.secondFlagStateFlow
        when (resourceState.value.status.ordinal) {
            Status.SUCCESS.ordinal -> {
                val transactions = resourceState.value.data
                if (transactions != null) {
                    if (pageState.value == 1) {
                        transactionsStateFlow.value = transactions
                    } else {
                        // Append the new page to the already loaded items
                        val oldData = ArrayList(transactionsState.value.data)
                        oldData.addAll(transactions.data)
                        transactionsStateFlow.value = transactionsState.value.copy(oldData)
                    }
                    // The flag stays true only while pages keep returning items, so page 3
                    // arriving with zero items sets it to false.
                    viewModel.firstFlagStateFlow.value = !transactions.data.isEmpty()
                }
                secondFlagStateFlow.value = false
            }

            Status.ERROR.ordinal -> {
                secondFlagStateFlow.value = false
                if (viewModel.pageStateFlow.value > 1) {
                    hasLoadMoreError.value = true
                }
                val msg = resourceState.value.message ?: ""
                // The match is case-sensitive: messages containing "timeout" or "failed" set the
                // network-error state, while an absent message becomes an empty string and goes to
                // the toast.
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showNetworkError.value = true
                } else {
                    SessionManager(context).showShortToast(msg)
                }
            }
        }
    }
}
