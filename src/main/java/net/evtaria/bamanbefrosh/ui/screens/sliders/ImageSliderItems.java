/*
 * Captures one ImageSliderKt.FullScreenImageDialog call, with its item list, selected position,
 * click callback and flags, so Compose can rerun it with a new Composer.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageSliderItems implements Function2 {
    public final ArrayList items;
    public final int selected;
    public final Function0 onItemClick;
    public final int changed;

    /**
     * The constructor takes changed before onItemClick, while the replayed call passes onItemClick
     * before the flags, so callers must follow this constructor order.
     */
    public ImageSliderItems(ArrayList items, int selected, int changed, Function0 onItemClick) {
        this.items = items;
        this.selected = selected;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImageSliderKt.FullScreenImageDialog(this.items, this.selected, this.onItemClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
