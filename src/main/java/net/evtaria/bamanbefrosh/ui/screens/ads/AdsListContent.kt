/*
 * Fills a LazyListScope with one card per ad, keyed by ad id. After the cards it can add a spinner
 * row and a trailing row that asks for more data.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Ads

class AdsListContent(val ads: Ads, val isLoadingMore: Boolean, val canLoadMore: MutableState<Boolean>, val viewModel: AdsViewModel, val navController: NavHostController, val context: Context, val query: String) : (LazyListScope) -> Unit {
    public override fun invoke(scope: LazyListScope) {
        val dataKeys = ads.data
        // The keys come from ad.id, so ids must be unique within the data, because the lazy list
        // rejects duplicate keys.
        scope.items(dataKeys, key = { ad -> ad.id }) { ad ->
            AdsItemCard(ad, viewModel, navController)
        }
        // The spinner is appended after the cards only while isLoadingMore is true.
        if (isLoadingMore) {
            scope.item {
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth().padding(16.dp).wrapContentWidth(align = Alignment.CenterHorizontally)) }
        }
        if (canLoadMore.value) {
            // The effect runs when this trailing row is composed, which happens once the list
            // scrolls near its end, so reaching the bottom requests more. Because Unit is the key,
            // it does not run again while the row stays composed.
            scope.item { LaunchedEffect(Unit) { viewModel.loadMore(context, navController, query) } }
        }
    }
}
