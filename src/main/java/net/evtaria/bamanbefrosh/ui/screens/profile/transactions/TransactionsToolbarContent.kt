/*
 * Draws the header of the transactions screen as a column holding the app toolbar above the filter
 * menu. The toolbar title comes from a string resource, and its callback runs a
 * NavigationActionLambda. That action and the filter selection handler are built inside remember,
 * so they are recreated only when their keys change rather than on every recomposition. The filter
 * menu shows the current searchText, and its handler receives both searchQueryState and searchText
 * cast to MutableState<Any?>.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.screens.adDetail.NavigationActionLambda
import net.evtaria.bamanbefrosh.ui.screens.postad.SelectionResultHandler

class TransactionsToolbarContent(
    val context: Context,
    val navController: NavHostController,
    val searchQueryState: MutableState<String>,
    val searchText: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = ContextCompat.getString(context, R.string.transactions_history)
            val onBack = remember(navController) { NavigationActionLambda(navController, 20) }
            // The wrapper lambda forwards to the remembered onBack, so the toolbar always calls
            // the instance kept across recompositions.
            AppToolbar(title, true, { onBack.invoke() })
            val value = searchText.value
            FilterMenu(context, value, remember(searchQueryState, context) {
                SelectionResultHandler(2, context, searchQueryState as MutableState<Any?>, searchText as MutableState<Any?>)
            })
        }
    }
}
