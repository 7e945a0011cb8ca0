/*
 * Each call replaces the held label with whatever cityLabel computes from the context.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState

class CityLabelEffect(
    private val state: MutableState<String>,
    private val context: Context
) {
   fun run(){
       state.value = cityLabel(context)
   }
}
