/*
 * Callback that sets a MutableState to false and then runs a second callback, so the state change
 * is recorded before that callback executes. The two constructors differ only in argument order
 * and in the kind they store. Both switch branches do the same work.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function0 callback;

    public DismissAndInvokeAction(MutableState state, Function0 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState state = this.state;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                Boolean hidden = Boolean.FALSE;
                state.setValue(hidden);
                // Runs after the state is set, so a callback that reads the state sees false.
                callback.invoke();
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public DismissAndInvokeAction(Function0 callback, MutableState state) {
        this.kind = 1;
        this.callback = callback;
        this.state = state;
    }
}
