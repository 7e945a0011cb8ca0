/*
 * Stores each Long it receives into a captured MutableLongState. All six branches chosen by
 * caseIndex are identical, so the index never changes the result. For example, a call with 42L
 * leaves the state holding 42 whatever index the instance was built with.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongStateSetter implements Function1 {
    public final int caseIndex;
    public final MutableLongState state;

    public LongStateSetter(MutableLongState state, int index) {
        this.caseIndex = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object valueObj) {
        int caseIndex = this.caseIndex;
        // The cast and the unboxing in each branch throw on a non-Long or null argument, so a bad
        // call leaves the state untouched.
        Long value = (Long) valueObj;
        switch (caseIndex) {
            case 0:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
            case 1:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
            case 2:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
            case 3:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
            case 4:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
            default:{long longValue = value.longValue();this.state.setValue(longValue);return Unit.INSTANCE;}
        }
    }
}
