/*
 * Restart callback for LoadingPage. When Compose re-runs the scope it passes a Composer and an
 * int, the int is unboxed and dropped, and LoadingPage is called again with every captured value
 * in constructor order. The content and overlay Function2 values are passed through, not invoked
 * here, and the changed mask has bit 0 set, so 8 becomes 9.
 */
package net.evtaria.bamanbefrosh.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.utlis.Status;

public final class LoadingPageLambda implements Function2 {
    public final Status status;
    public final boolean isVisible;
    public final String message;
    public final Function0 onRetry;
    public final boolean fullScreen;
    public final Function2 content;
    public final Function2 overlay;
    public final int changed;

    public LoadingPageLambda(Status status, boolean isVisible, String message, Function0 function0, boolean fullScreen, Function2 function2, Function2 function22, int changed) {
        this.status = status;
        this.isVisible = isVisible;
        this.message = message;
        this.onRetry = function0;
        this.fullScreen = fullScreen;
        this.content = function2;
        this.overlay = function22;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LoadingPageKt.LoadingPage(this.status, this.isVisible, this.message, this.onRetry, this.fullScreen, this.content, this.overlay, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
