/*
 * Adapts a Function0 so that its own return value is dropped and Unit is returned instead.
 * caseIndex selects among branches 0 to 20 and the default, and each one invokes the stored action
 * exactly once. Any exception thrown by the action propagates out of invoke unchanged.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action and returns Unit; every case behaves the same.
public final class NoArgActionWrapper implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 20, negative ones included, reach the default
     * branch, which acts like the others.
     */
    public final int caseIndex;
    public final Function0 action;

    /**
     * A null action is stored as given and only throws NullPointerException once invoke runs.
     */
    public NoArgActionWrapper(Function0 action, int index) {
        this.caseIndex = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:{action.invoke();return Unit.INSTANCE;}
            case 1:{action.invoke();return Unit.INSTANCE;}
            case 2:{action.invoke();return Unit.INSTANCE;}
            case 3:{action.invoke();return Unit.INSTANCE;}
            case 4:{action.invoke();return Unit.INSTANCE;}
            case 5:{action.invoke();return Unit.INSTANCE;}
            case 6:{action.invoke();return Unit.INSTANCE;}
            case 7:{action.invoke();return Unit.INSTANCE;}
            case 8:{action.invoke();return Unit.INSTANCE;}
            case 9:{action.invoke();return Unit.INSTANCE;}
            case 10:{action.invoke();return Unit.INSTANCE;}
            case 11:{action.invoke();return Unit.INSTANCE;}
            case 12:{action.invoke();return Unit.INSTANCE;}
            case 13:{action.invoke();return Unit.INSTANCE;}
            case 14:{action.invoke();return Unit.INSTANCE;}
            case 15:{action.invoke();return Unit.INSTANCE;}
            case 16:{action.invoke();return Unit.INSTANCE;}
            case 17:{action.invoke();return Unit.INSTANCE;}
            case 18:{action.invoke();return Unit.INSTANCE;}
            case 19:{action.invoke();return Unit.INSTANCE;}
            case 20:{action.invoke();return Unit.INSTANCE;}
            default:{action.invoke();return Unit.INSTANCE;}
        }
    }
}
