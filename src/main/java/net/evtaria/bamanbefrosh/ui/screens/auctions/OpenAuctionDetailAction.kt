/*
 * Serves as a no-argument click callback that navigates to the detail route built from the
 * auction's id and slug.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataAuctions

internal class OpenAuctionDetailAction(
    private val navController: NavHostController,
    private val auction: DataAuctions
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("auction_detail_screen/${auction.id}/${auction.slug}")
    }
}
