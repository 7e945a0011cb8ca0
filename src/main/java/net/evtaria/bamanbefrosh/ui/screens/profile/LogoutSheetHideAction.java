package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that passes the sheet state and callback to a block through BuildersKt.c on the
 * captured scope, then invokes action.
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
        LogoutModalBottomSheetKt$LogoutModalBottomSheet$2$1$1$1$1$1$1 block = new LogoutModalBottomSheetKt$LogoutModalBottomSheet$2$1$1$1$1$1$1(sheetState,
                callback, null);
        BuildersKt.c(coroutineScope, null, null, block, 3);
        // action is invoked right after the block is handed off, with nothing awaited between the
        // two.
        action.invoke();
        return Unit.INSTANCE;
    }
}
