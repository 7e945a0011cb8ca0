/*
 * Writes an incoming Integer into a captured MutableIntState, with the behaviour picked by
 * caseIndex. Cases 0 and 1 store every value. Any other index filters out zero: with the state at
 * 5, a call with 0 keeps 5, while a call with 7 sets 7.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int caseIndex;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int index) {
        this.caseIndex = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object valueObj) {
        int caseIndex = this.caseIndex;
        // A null argument makes the unboxing in every branch throw NullPointerException before the
        // state is written.
        Integer value = (Integer) valueObj;
        switch (caseIndex) {
            case 0:
                state.setValue(value.intValue());
                return Unit.INSTANCE;
            case 1:
                state.setValue(value.intValue());
                return Unit.INSTANCE;
            default:
                // Zero leaves the current value unchanged.
                if (value.intValue() != 0) {
                    state.setIntValue(value.intValue());
                }
                return Unit.INSTANCE;
        }
    }
}
