/*
 * Zero-argument callback that writes a fixed value, chosen by actionId, into one MutableState, so
 * a single class can serve many UI actions bound to different states. Most ids write Boolean.TRUE
 * or Boolean.FALSE, ids 21 to 23 write text amounts, id 11 flips the current value, and id 0 also
 * clears G.transaction. Each call returns Unit and keeps no state beyond its two fields.
 */
package net.evtaria.bamanbefrosh.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.G;

public final class BooleanStateSetter implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed at construction, so an instance repeats the same
     * write on every call.
     */
    public final int actionId;
    /**
     * Raw MutableState, so it holds a Boolean or a String depending on the id the instance was
     * built with.
     */
    public final MutableState state;

    public BooleanStateSetter(final MutableState state, final int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Any id not listed below, for example -1 or 29, lands here and writes false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Ids 21, 22 and 23 store strings, so the state they are given must hold text; with id
            // 22, for example, the state ends up holding "100,000".
            case 23:
                this.state.setValue("200,000");
                return Unit.INSTANCE;
            case 22:
                this.state.setValue("100,000");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue("50,000");
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11: {
                // Toggle: reads the current value and writes its negation, so true becomes false
                // and false becomes true. The state must hold a non-null Boolean, or the cast or
                // the unboxing throws.
                final MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 0: {
                // Id 0 clears the shared G.transaction field first and then writes false, so one
                // call does both resets.
                G.transaction = null;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
