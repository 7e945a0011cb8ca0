package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dismiss handler that passes the sheet state and callback to a block through BuildersKt.c. Unlike
 * LogoutSheetHideAction, it calls no extra action afterwards.
 */
public final class LogoutSheetDismissAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final Function0 callback;

    public LogoutSheetDismissAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 callback) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.coroutineScope, null, null, new LogoutModalBottomSheetKt$LogoutModalBottomSheet$2$1$1$1$3$1$1(this.sheetState, this.callback, null), 3);
        return Unit.INSTANCE;
    }
}
