package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that hides the sheet on the captured scope and then calls callback; action is
 * invoked at once.
 */
public final class LogoutSheetHideAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final Function0 action;
    public final SheetState sheetState;
    public final Function0 callback;

    public LogoutSheetHideAction(CoroutineScope coroutineScope, Function0 action, SheetState sheetState, Function0 callback) {
        this.coroutineScope = coroutineScope;
        this.action = action;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        LogoutModalBottomSheetKt.hideLogoutSheet(coroutineScope, sheetState, callback);
        // action is invoked right after the block is handed off, with nothing awaited between the
        // two.
        action.invoke();
        return Unit.INSTANCE;
    }
}
