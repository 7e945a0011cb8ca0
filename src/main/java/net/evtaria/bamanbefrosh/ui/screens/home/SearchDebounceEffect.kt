/*
 * Waits two seconds, then searches with the query text as it stands after the wait.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SearchDebounceEffect(
    private val onSearch: (String) -> Unit,
    private val queryState: MutableState<String>
) {
    suspend fun run() {
        // Cancelling the coroutine during this wait skips the search.
        delay(2000L)
        onSearch(queryState.value)
    }
}
