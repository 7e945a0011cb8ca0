/*
 * Acts as a no-argument callback whose mode picks the text: mode 0 writes "4" and every other mode
 * writes "3". The target state is read from valueRef.element at call time, so a state placed in
 * the reference later still gets the write.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Sets the referenced state to "4" or "3" and raises the flag
class CountdownResetAction(
    private val valueRef: Ref.ObjectRef<MutableState<String>>,
    private val flag: MutableState<Boolean>, private val mode: Int
) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                valueRef.element.value = "4"
                flag.value = true
            }

            else -> {
                flag.value = true
                valueRef.element.value = "3"
            }
        }

    }
}
