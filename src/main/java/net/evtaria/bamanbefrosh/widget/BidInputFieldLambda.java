/*
 * Restart callback that calls BidInputField again with the captured colors, text state, modifier
 * and onValueChange callback when Compose re-runs the scope; the int argument Compose supplies is
 * unboxed and discarded.
 */
package net.evtaria.bamanbefrosh.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BidInputFieldLambda implements Function2 {
    public final MutableState textState;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int changed;
    public final long backgroundColor;
    public final long contentColor;

    public BidInputFieldLambda(long backgroundColor, long contentColor, MutableState mutableState, Modifier modifier, Function1 function1, int changed) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.textState = mutableState;
        this.modifier = modifier;
        this.onValueChange = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both colors are longs, so swapping backgroundColor and contentColor here would still
        // compile and run; the changed mask gets bit 0 set, and the trailing 0 is passed as is.
        BidInputFieldKt.BidInputField(this.backgroundColor, this.contentColor, this.textState, this.modifier, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
