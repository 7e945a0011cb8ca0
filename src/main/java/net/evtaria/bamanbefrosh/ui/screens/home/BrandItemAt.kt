/*
 * Applies function to the list element at the given index; bad indexes throw.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

class BrandItemAt(private val function: (Any) -> Any?, private val list: List<Any>) : (Int) -> Any?{
  override fun invoke(p1: Int): Any? {
    return function(list[p1])
  }
}
