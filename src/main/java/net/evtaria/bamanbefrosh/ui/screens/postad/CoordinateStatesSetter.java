/*
 * Callback that takes two Double arguments and writes the first into firstState and the second
 * into secondState, then returns Unit as a Kotlin Function2 must.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoordinateStatesSetter implements Function2 {
    public final MutableState firstState;
    public final MutableState secondState;

    public CoordinateStatesSetter(MutableState firstState, MutableState secondState) {
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The casts throw ClassCastException for a non-Double argument, and doubleValue() throws
        // on null, so a bad or null argument fails before either state is written.
        Double first = (Double) firstArg;
        first.doubleValue();
        Double second = (Double) secondArg;
        second.doubleValue();
        // firstState is written before secondState, and each receives the boxed Double exactly as
        // passed.
        firstState.setValue(first);
        secondState.setValue(second);
        return Unit.INSTANCE;
    }
}
