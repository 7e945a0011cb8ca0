package net.evtaria.bamanbefrosh.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CustomSnackbar. The four colors travel as packed long values, followed by the
 * dismiss delay, in the same order as the composable's parameters.
 */
public final class CustomSnackbarLambda implements Function2 {
    public final String message;
    public final Function0 onAction;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long shadowColor;
    public final long dismissDelay;
    public final int changed;

    public CustomSnackbarLambda(String message, Function0 function0, long containerColor, long contentColor, long borderColor, long shadowColor, long dismissDelay, int changed) {
        this.message = message;
        this.onAction = function0;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.dismissDelay = dismissDelay;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the mask, e.g. changed 2 becomes 3. Reordering the longs would
        // silently swap them, since the colors and the delay all have the same type.
        CustomSnackbarKt.CustomSnackbar(this.message, this.onAction, this.containerColor, this.contentColor, this.borderColor, this.shadowColor, this.dismissDelay, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
