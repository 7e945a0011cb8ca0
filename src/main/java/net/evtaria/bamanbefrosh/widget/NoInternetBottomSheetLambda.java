/*
 * Restart callback that calls NoInternetBottomSheet again with the captured context, dismiss and
 * retry callbacks and visibility flag whenever Compose re-runs the scope. Its second argument is
 * unboxed and ignored; the changed mask has bit 0 set through changed | 1 before
 * updateChangedFlags.
 */
package net.evtaria.bamanbefrosh.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoInternetBottomSheetLambda implements Function2 {
    public final Context context;
    /**
     * onDismiss and onRetry share the Function0 type, so the constructor's first and second
     * callbacks must stay in this order.
     */
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final boolean isVisible;
    public final int changed;

    public NoInternetBottomSheetLambda(Context context, Function0 function0, Function0 function02, boolean isVisible, int changed) {
        this.context = context;
        this.onDismiss = function0;
        this.onRetry = function02;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NoInternetBottomSheetKt.NoInternetBottomSheet(this.context, this.onDismiss, this.onRetry, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
