package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Brands row item content (was the second BrandItemContent, BrandItemContent.2.kt). */
class BrandLazyItem(
  private val items: List<String>,
  private val onItemClick: (String) -> Unit,
  private val navController: NavHostController) {

  /** index must be within items. */
  @Composable
  operator fun invoke(p1: LazyItemScope, p2: Int) {
      val item = items[p2];
      BrandItem(item, onItemClick, navController);
  }
}
