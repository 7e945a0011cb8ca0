/*
 * Opens the expanded view for one slider item on tap: the tap position is ignored, the item's
 * fixed index is written into the shared selected index, and the expanded flag is set to true.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderTapAction implements Function1 {
    public final int index;
    public final MutableIntState selectedIndex;
    public final MutableState expanded;

    public SliderTapAction(int index, MutableIntState selectedIndex, MutableState expanded) {
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object tapOffset) {
        Offset offset = (Offset)tapOffset;
        // Tapping the same item twice writes the same two values again.
        this.selectedIndex.setIntValue(index);
        this.expanded.setValue(true);
        return Unit.INSTANCE;
    }
}
