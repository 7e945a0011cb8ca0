/*
 * Composes the auction row at a given index for a lazy list. It merges incoming change flags with
 * its own checks of scope and index to decide whether the body can be skipped. It reads the
 * auction and reduces its nullable fields to display values. It then builds two remembered click
 * actions and hands everything to AuctionItem.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataAuctions
import androidx.compose.ui.graphics.Color

class AuctionsItemRenderer(
	private val auctions: List<DataAuctions>,
	private val viewModel: AuctionsViewModel,
	private val navController: NavHostController,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(
		scope: LazyItemScope,
		index: Int,
		composableType: Composer,
		changed: Int,
	) {
		var dirty = changed
		// When the caller gives no state for scope (bits 1–2 are zero), the scope is compared
		// here, adding 4 if it changed and 2 if not.
		if ((changed and 6) == 0) {
			dirty = changed or if (composableType.changed(scope)) 4 else 2
		}
		// The same check for index in bits 4–5: 32 if it changed, 16 if not.
		if ((changed and 48) == 0) {
			dirty = dirty or if (composableType.changed(index)) 32 else 16
		}
		// 147 masks bits 0, 1, 4 and 7. An index change gives 162 & 147 = 130, which is not 146,
		// so the body must run. The scope's changed bit (4) lies outside the mask.
		if (composableType.shouldExecute((dirty and 147) != 146, dirty and 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(
					-632812321,
					dirty,
					-1,
					"androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
				)
			}
			val auction = this.auctions.get(index)
			composableType.startReplaceGroup(1347118759)
			// A missing title, expiry or update time becomes an empty string; an empty album or a
			// null file gives an empty image file name.
			val title = auction.title ?: ""
			val minAmount = auction.minPrice
			val maxAmount = auction.maxPrice
			val endTime = auction.expireAt?.raw ?: ""
			val updatedTime = auction.updatedAt?.formatted ?: ""
			val imageFile = auction.album.firstOrNull()?.file.orEmpty()
			val textColor = Color.Companion.getWhite_0d7_KjU()
			val isBookmarked = auction.bookmarked
			composableType.startReplaceGroup(320563467)
			// The open action is rebuilt only when the viewModel, auction or navController
			// instance changes.
			val shouldUpdate: Boolean =
				composableType.changedInstance(viewModel) or
					composableType.changedInstance(auction) or
					composableType.changedInstance(navController)
			var openAction: Any? = composableType.rememberedValue()
			if (shouldUpdate || openAction == Composer.Companion.Empty) {
				openAction = AuctionViewModelAction(viewModel, auction, navController)
				composableType.updateRememberedValue(openAction)
			}
			composableType.endReplaceGroup()
			composableType.startReplaceGroup(320569748)
			// The navigation action depends only on navController and auction, so viewModel
			// changes leave it remembered.
			val shouldUpdate2: Boolean =
				composableType.changedInstance(navController) or
					composableType.changedInstance(auction)
			var navigateAction: Any? = composableType.rememberedValue()
			if (shouldUpdate2 || navigateAction == Composer.Companion.Empty) {
				navigateAction = AuctionNavigationAction(navController, auction)
				composableType.updateRememberedValue(navigateAction)
			}
			composableType.endReplaceGroup()
			AuctionItem(
				title,
				minAmount,
				maxAmount,
				endTime,
				updatedTime,
				imageFile,
				textColor,
				isBookmarked,
				openAction as Function0<Unit>,
				navigateAction as Function0<Unit>,
				composableType,
				1572864,
			)
			composableType.endReplaceGroup()
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd()
			}
		} else {
			composableType.skipToGroupEnd()
		}
	}
}
