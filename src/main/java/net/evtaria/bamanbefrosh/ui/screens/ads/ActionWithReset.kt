/*
 * Calls the callback with the stored text and sets the boolean state to false. Id 2 resets the
 * state before the call and the other ids after it. Ids 3 and up require non-null text.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.runtime.MutableState

class ActionWithReset(val callback: (String?) -> Unit, val text: String?, val state: MutableState<Boolean>, val classId: Int) : () -> Unit {
    public override fun invoke() {
        when (classId) {
            0 -> { callback(text); state.value = false }
            1 -> { callback(text); state.value = false }
            2 -> { state.value = false; callback(text) }
            3 -> { callback(text!!); state.value = false }
            else -> { callback(text!!); state.value = false }
        }
    }
}
