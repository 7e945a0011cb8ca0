/*
 * Composable lambda that passes one stored string, endDate, to a text composable chosen by
 * variant. Invoke takes the Composer from its first argument and uses the flags captured at
 * construction, not the int it is given.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.widget.CountdownTimerRowKt;

public final class TextLambda implements Function2 {
    public final int variant;
    public final String endDate;
    public final int changed;

    public TextLambda(String endDate, int changed, int variant) {
        this.variant = variant;
        this.endDate = endDate;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = this.changed;
        String text = this.endDate;
        // Variant 0 calls TextContent. Variant 1 and every other value, such as 2, call
        // CountdownTimerTo with the same string and flags, so all of those variants behave
        // identically.
        switch (this.variant) {
            case 0:
                MainActivityKt.TextContent(text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                CountdownTimerRowKt.CountdownTimerTo(text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                CountdownTimerRowKt.CountdownTimerTo(text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
