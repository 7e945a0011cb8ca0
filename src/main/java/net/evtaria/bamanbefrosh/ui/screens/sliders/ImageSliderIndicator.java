/*
 * Captures a PageIndicator call's page, page count and flags so Compose can rerun that indicator
 * with a new Composer.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageSliderIndicator implements Function2 {
    public final int page;
    public final int pageCount;
    public final int changed;

    public ImageSliderIndicator(int page, int pageCount, int changed) {
        this.page = page;
        this.pageCount = pageCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags rather than on the invoke argument: changed 0 becomes
        // 1 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImageSliderKt.PageIndicator(this.page, this.pageCount, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
