/*
 * Invoked with a Composer and an ignored int, it calls TimeBox again with the captured intParam
 * and label. The changed mask has bit 0 forced on, so 0 becomes 1 and 6 becomes 7, before
 * updateChangedFlags adjusts it.
 */
package net.evtaria.bamanbefrosh.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TimeBox.
 */
public final class CountdownTimerLabelLambda implements Function2 {
    public final int intParam;
    public final String label;
    public final int changed;

    public CountdownTimerLabelLambda(int intParam, String label, int changed) {
        this.intParam = intParam;
        this.label = label;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CountdownTimerRowKt.TimeBox(this.intParam, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
