/*
 * Copies the pair from ScrollEndChecker into totalPages and lastPage each time the scroll state
 * changes it.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun scrollPageCollector(listState: LazyListState, viewModel: AdsViewModel) {
    snapshotFlow { ScrollEndChecker(listState, 1)() as Pair<Int, Int> }
        .collect {
            viewModel.totalPages.value = it.first
            viewModel.lastPage.value = it.second
        }
}
