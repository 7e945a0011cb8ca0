/*
 * Animates the list to its first item, suspending until done.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
