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
    val selectedItem: MutableState<String>,
    val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            val itemsList = transactions.data
            // Rows are keyed by id, so each id must be unique in the list, because
            // Compose rejects duplicate keys. The key also keeps a row's state with its item when
            // the data shifts.
            items(
                count = itemsList.size,
                key = { index -> itemsList[index].id!! },
                itemContent = { index ->
                    TransactionItemContent(itemsList).render(this, index)
                }
            )

            // The footer and the extra item are added after the rows, in that order, so both sit
            // at the end.
            if (showFooter) {
                item {
                    loadingItemLambda()
                }
            }

            if (showExtraItem.value) {
                item {
                    TransactionsLoginPrompt.render(this, context, showExtraItem, viewModel, selectedItem, navController)
                }
            }
        }
    }
}
