package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dismiss handler that hides the sheet and then calls callback. Unlike LogoutSheetHideAction, it
 * calls no extra action afterwards.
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
        LogoutModalBottomSheetKt.hideLogoutSheet(this.coroutineScope, this.sheetState, this.callback);
        return Unit.INSTANCE;
    }
}
