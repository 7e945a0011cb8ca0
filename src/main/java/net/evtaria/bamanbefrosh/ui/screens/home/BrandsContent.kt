/*
 * Renders the brands section as a composable lambda: brandsMore draws the header with
 * navController, then brandsHorizontalList shows the current brands data with a remembered click
 * handler.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands

class BrandsContent(private val navController: NavHostController,
                    private val brands: MutableState<CarPriceBrands>) : (Composer, Int) -> Unit{
  override fun invoke(p1: Composer, p2: Int) {
    if ((p2 and 3) == 2 && p1.skipping) {
      p1.skipToGroupEnd();
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          2140422609,
          p2,
          -1,
          "net.evtaria.bamanbefrosh.ui.screens.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:424)"
        );
      }

      brandsMore(navController, p1,0);
      val data = brands.value.data
      // The click handler is created once and remembered across recompositions
      p1.startReplaceGroup(2065662094);
      var remembered = p1.rememberedValue()
      // Later compositions reuse the stored handler; only when the slot holds Composer.Empty is a
      // new one built, and it ignores the brand string.
      if (remembered === Composer.Empty) {
        remembered = { _: String -> }
        p1.updateRememberedValue(remembered)
      }
      @Suppress("UNCHECKED_CAST")
      val onBrandClick = remembered as (String) -> Unit
      // This call must match the startReplaceGroup above, or the composer's group structure
      // breaks.
      p1.endReplaceGroup();
      brandsHorizontalList(
        navController,
        data = data,
        onBrandClick = onBrandClick, p1,384
      );
      // Ends the trace only if one is running, matching the start check above.
      if (isTraceInProgress()) {
        traceEventEnd();
      }
    }
  }

}
