/*
 * Index lambda that throws NullPointerException for every index it receives.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

class BrandItemFallback : (Int) -> Any{
  override fun invoke(p1: Int): Any {
    throw NullPointerException();
  }
}
