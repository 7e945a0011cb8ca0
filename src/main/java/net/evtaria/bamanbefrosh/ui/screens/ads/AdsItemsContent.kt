/*
 * Renders one ad row of a lazy list by driving the Compose composer by hand. invoke records in a
 * flags word whether the scope and index changed, then either skips the row or reads the ad at
 * that index. When it runs, it turns the ad's nullable fields into display values, caches two
 * click actions in the composition and hands all of it to AdsItem. Each start group has a matching
 * end group, and that nesting must stay balanced.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataAds
import net.evtaria.bamanbefrosh.ui.screens.home.AdsItem

class AdsItemsContent(
    val items: List<DataAds>,
    val viewModel: AdsViewModel,
    val navController: NavHostController
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Bits 6 carry the scope's state from the caller; when both are zero the composer is
        // asked, and bit 4 marks changed, bit 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }

        // Same for the index in bits 48, with 32 for changed and 16 for unchanged; for example
        // changed 0 with an unchanged scope and a changed index gives dirty 34.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }

        // Skips only when dirty and 147 equals 146, meaning scope and index are unchanged, bit 128
        // is set and bit 1 is clear; with dirty 34 the masked value is 2, so the row runs.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }

            // Throws if index is outside items.
            val item = items[index]
            composer.startReplaceGroup(439544537)
            // A missing title, address, date or album each becomes an empty string, so AdsItem
            // never receives null text.
            val title = item.title ?: ""
            val price = item.price
            val address = item.address ?: ""
            val formatted = item.updatedAt?.formatted ?: ""
            val file = item.album.firstOrNull()?.file ?: ""
            val bookmarked = item.bookmarked

            composer.startReplaceGroup(-2064019595)
            val firstChanged = composer.changedInstance(viewModel) or
                composer.changedInstance(item) or
                composer.changedInstance(navController)
            var firstAction = composer.rememberedValue()
            // Rebuilt on first composition or when the view model, ad or controller instance
            // differs; otherwise the cached action is reused, so AdsItem keeps the same callback
            // object.
            if (firstChanged || firstAction === Composer.Empty) {
                firstAction = AdsItemViewModelAction(viewModel, item, navController)
                composer.updateRememberedValue(firstAction)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-2064013315)
            val secondChanged = composer.changedInstance(navController) or composer.changedInstance(item)
            var secondAction = composer.rememberedValue()
            if (secondChanged || secondAction === Composer.Empty) {
                secondAction = AdsItemNavigationAction(navController, item)
                composer.updateRememberedValue(secondAction)
            }
            composer.endReplaceGroup()

            @Suppress("UNCHECKED_CAST")
            val onFirst = firstAction as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val onSecond = secondAction as () -> Unit
            val adsItem: @Composable () -> Unit = {
                AdsItem(title, price, address, formatted, file, Color.White, bookmarked, onFirst, onSecond)
            }
            // At runtime a composable lambda takes the composer and the change flags
            @Suppress("UNCHECKED_CAST")
            (adsItem as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the row's previous output in place.
            composer.skipToGroupEnd()
        }
    }
}
