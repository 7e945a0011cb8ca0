/*
 * Renders TransactionsItem for items[index]. A null title becomes "", amount.raw may pass through
 * as null, and toString on the other nullable fields yields the text "null" when they are absent.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evtaria.bamanbefrosh.data.model.TransactionsData

internal class TransactionItemContent(val items: ArrayList<TransactionsData>) {
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        val item = items[index]
        TransactionsItem(
            item.title ?: "",
            item.amount?.raw,
            item.type?.en.toString(),
            item.date?.formatted.toString(),
            item.traceNumber.toString(),
            item.error.toString()
        )
    }
}
