/*
 * Lazy-list item that shows the phone info section along with the time left until the auction
 * expires. That time is recomputed on each composition from the shared detail state.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.utlis.Utility

class AuctionDetailTimerItem(
    private val detailState: MutableState<DetailAuctions>, private val navController: NavHostController,
    private val timerState: MutableState<Boolean>,
    private val auctionId: String, private val sheetState: MutableState<Boolean>
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Nothing is drawn while data, expireAt or its raw value is null.
        detailState.value.data?.expireAt?.raw?.let { raw ->
            val remaining =
                Utility.parseExpireTimeMillis(raw) - System.currentTimeMillis()
            // remaining is the parsed expiry in millis minus the current time. It goes negative
            // once the expiry has passed, for example an expiry 1000 ms ago gives -1000.
            PhoneInfoSection(
                navController = navController,
                data = detailState.value.data,
                timerState = timerState,
                remaining = remaining,
                auctionId = auctionId,
                sheetState = sheetState
            )
        }
    }
}
