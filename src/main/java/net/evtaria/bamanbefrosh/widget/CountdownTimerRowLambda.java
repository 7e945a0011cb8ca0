/*
 * Restart callback for CountdownTimerRow that replays the captured days, hours, minutes and
 * seconds in that order, with the Composer Compose passes in and a changed mask that has bit 0
 * set. All four values are ints, so a reordered argument would compile but show the wrong unit.
 */
package net.evtaria.bamanbefrosh.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownTimerRowLambda implements Function2 {
    public final int days;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final int changed;

    public CountdownTimerRowLambda(int days, int hours, int minutes, int seconds, int changed) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CountdownTimerRowKt.CountdownTimerRow(this.days, this.hours, this.minutes, this.seconds, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
