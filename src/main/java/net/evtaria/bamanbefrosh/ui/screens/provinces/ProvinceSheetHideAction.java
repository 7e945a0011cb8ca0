/*
 * Closes the province sheet in two stages: invoke first sets the showSheet state to false at once,
 * then builds a block from the sheet state and dismiss callback and hands it to BuildersKt.c with
 * the stored scope.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ProvinceSheetHideAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState<Boolean> showSheet;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public ProvinceSheetHideAction(CoroutineScope scope, MutableState<Boolean> showSheet, SheetState sheetState, Function0 onDismiss) {
        this.scope = scope;
        this.showSheet = showSheet;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The flag changes before any coroutine work is handed off, so it does not wait on that
        // block.
        this.showSheet.setValue(false);
        ProvincesModalBottomSheetKt$ProvinceItem$2$1$1 block = new ProvincesModalBottomSheetKt$ProvinceItem$2$1$1(this.sheetState, this.onDismiss, null);
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
