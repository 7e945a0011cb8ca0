/*
 * Zero-argument callback whose behavior depends on actionType. With 0 it treats target as a
 * CoroutineScope and argument as a SnackbarHostState. With any other value it treats target as a
 * one-argument function and argument as its String input; a mismatched type fails at the cast.
 */
package net.evtaria.bamanbefrosh.ui.screens.home;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToastAction implements Function0
{
    public final int actionType;
    public final Object target;
    public final Object argument;
    
    public ShowToastAction(final int actionType, final Object target, final Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final Unit invoke() {
        switch (this.actionType) {
            case 0: {
                // Passes the scope, two nulls, a new HomeScreenKt$ShowToast$1$1$1 holding the
                // snackbar state, and 3 to BuildersKt.c.
                BuildersKt.c((CoroutineScope)this.target, null, null, new HomeScreenKt$ShowToast$1$1$1((SnackbarHostState)this.argument, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1)this.target).invoke((String)this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
