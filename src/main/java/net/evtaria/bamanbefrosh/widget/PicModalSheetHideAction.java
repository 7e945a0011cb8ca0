package net.evtaria.bamanbefrosh.widget;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hide action for the picture sheet. It hands a block holding the sheet state and the onHidden
 * callback to launch on the captured scope.
 */
public final class PicModalSheetHideAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    public PicModalSheetHideAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke returns Unit right after this call. Anything onHidden does belongs to the block,
        // not to this method.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, PicModalBottomSheetKt.hideSheetBlock(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
