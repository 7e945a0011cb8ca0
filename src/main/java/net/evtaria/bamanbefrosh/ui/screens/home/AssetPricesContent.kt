/*
 * Renders the asset-prices section as a composable lambda: assetPriceMore draws first, then a
 * horizontal list gets the current assetPrices data and a click handler that the composer keeps
 * across recompositions. Trace calls wrap the body only while a trace is running.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.DataAssetPrice

class AssetPricesContent(
  private val navController: NavHostController,
  private val assetPrices: MutableState<AssetPrices>) : (Composer, Int) -> Unit{
  override fun invoke(p1: Composer, p2: Int) {
    // When the low two bits of p2 equal 2 and the composer allows skipping, the whole group is
    // skipped and the previous output stays.
    if ((p2 and 3) == 2 && p1.skipping) {
      p1.skipToGroupEnd();
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1324895694,
          p2,
          -1,
          "net.evtaria.bamanbefrosh.ui.screens.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:400)"
        );
      }

      assetPriceMore(p1, 0);
      val data = assetPrices.value.data
      // The click handler is created once and remembered across recompositions
      p1.startReplaceGroup(2065628554);
      var remembered = p1.rememberedValue()
      // Composer.Empty means nothing is stored yet, so only the first composition builds the
      // handler; that handler ignores its argument.
      if (remembered === Composer.Empty) {
        remembered = { _: DataAssetPrice -> }
        p1.updateRememberedValue(remembered)
      }
      @Suppress("UNCHECKED_CAST")
      val onAssetPriceClick = remembered as (DataAssetPrice) -> Unit
      p1.endReplaceGroup();
      assetPricesHorizontalList(
        navController,
        data = data,
        onAssetPriceClick = onAssetPriceClick, p1,384
      );
      if (isTraceInProgress()) {
        traceEventEnd();
      }
    }
  }

}
