package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.data.model.TransactionsData

class TransactionsLazyListContent(
    val transactions: Transactions,
    val showFooter: Boolean,
    val showExtraItem: MutableState<Boolean>,
    val context: Context,
    val viewModel: TransactionsViewModel,
    val selectedItem: MutableState<TransactionsData?>,
    val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            val itemsList = transactions.data
            // Rows are keyed by paymentId, so each paymentId must be unique in the list, because
            // Compose rejects duplicate keys. The key also keeps a row's state with its item when
            // the data shifts.
            items(
                items = itemsList,
                key = { item -> item.paymentId },
                itemContent = { item ->
                    TransactionRowContent(item)
                }
            )

            // The footer and the extra item are added after the rows, in that order, so both sit
            // at the end.
            if (showFooter) {
                item {
                    NormalLoadingContent()
                }
            }

            if (showExtraItem.value) {
                item {
                    ShowTransactionContent(context, showExtraItem, viewModel, selectedItem, navController)
                }
            }
        }
    }
}
