package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

class BrandItemContent(
  private val items: List<String>,
  private val onItemClick: (String) -> Unit,
  private val navController: NavHostController) :
  (LazyItemScope, Int, Composer, Int) -> Unit{

  override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
    var tmpP4 = p4;
    // If the caller left p1's flag bits at zero, ask the composer: 4 marks changed, 2 unchanged.
    if ((p4 and 6) == 0) {
      tmpP4 = tmpP4 or (if (p3.changed(p1)) 4 else 2)
    }
    // Same for p2 in the next two bits: 32 changed, 16 unchanged.
    if ((p4 and 48) == 0) {
      tmpP4 = tmpP4 or (if (p3.changed(p2)) 32 else 16)
    }
    // The body runs unless the flags show nothing changed.
    if (p3.shouldExecute(tmpP4 and 147 != 146, tmpP4 and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-632812321, tmpP4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }

      val item = items[p2];
      p3.startReplaceGroup(2118172206);
      brandItem(item, onItemClick, navController,p3,0);
      p3.endReplaceGroup();
      if (isTraceInProgress()) {
        traceEventEnd();
      }
    } else {
      p3.skipToGroupEnd();
    }
  }
}
