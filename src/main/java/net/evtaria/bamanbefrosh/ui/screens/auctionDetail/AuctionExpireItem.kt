/*
 * Adds one lazy-list item holding a full-width white card with rounded corners and 16dp side
 * padding, inside which a countdown runs to the auction's expiry time.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.widget.CountdownTimerTo

internal fun LazyListScope.AuctionExpireItem(detailAuctions: MutableState<DetailAuctions>) {
    item {
        // Padding comes before background in the chain, so the white rounded card is inset 16dp
        // from each side rather than the padding being painted white.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val expireAt = detailAuctions.value.data?.expireAt?.raw
            // If the data, its expireAt or the raw value is null, no countdown is drawn, but the
            // item and its empty column are still added.
            expireAt?.let {
                CountdownTimerTo(it)
            }
        }
    }
}
