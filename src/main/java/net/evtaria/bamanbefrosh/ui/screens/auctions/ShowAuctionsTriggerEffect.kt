/*
 * run calls onTrigger only when visibleState currently holds true, hasEntered is set and isLoading
 * is false; otherwise it does nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.runtime.State

internal class ShowAuctionsTriggerEffect(
    private val visibleState: State<Boolean>,
    private val hasEntered: Boolean,
    private val isLoading: Boolean,
    private val onTrigger: () -> Unit
) {
    suspend fun run() {
        if (this.visibleState.value == true && this.hasEntered && !this.isLoading) {
            this.onTrigger()
        }
    }
}
