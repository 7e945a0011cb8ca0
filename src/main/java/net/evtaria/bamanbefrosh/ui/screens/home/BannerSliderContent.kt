/*
 * Draws the banner slider as a composable lambda, passing the current Banners value to
 * ImageSlider; reading banners.value inside the body ties recomposition to that state.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.ui.screens.sliders.ImageSlider

class BannerSliderContent(private val banners: MutableState<Banners>) : (Composer, Int) -> Unit{
  override fun invoke(p1: Composer, p2: Int) {
    // Low bits of p2 equal to 2 plus a skipping composer skips everything, tracing included.
    if ((p2 and 3) == 2 && p1.skipping) {
      p1.skipToGroupEnd();
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -932848759,
          p2,
          -1,
          "net.evtaria.bamanbefrosh.ui.screens.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:379)"
        );
      }
      ImageSlider(banners.value,null,p1,48);
      if (isTraceInProgress()) {
        traceEventEnd();
      }
    }
  }
}
