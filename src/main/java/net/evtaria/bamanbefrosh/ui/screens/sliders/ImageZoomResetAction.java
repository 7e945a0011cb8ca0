/*
 * Toggles zoom on a tap: an image above scale 1 returns to scale 1 with both offsets reset to 0,
 * and one at scale 1 or below jumps to scale 2 with its offsets kept.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageZoomResetAction implements Function1 {
    public final MutableState scale;
    public final MutableState offsetX;
    public final MutableState offsetY;

    public ImageZoomResetAction(MutableState scale, MutableState offsetX, MutableState offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object tapArg) {
        Offset offset = (Offset)tapArg;
        // Example: scale 3 resets to 1; scale 1 goes to 2, and a second tap returns it to 1.
        if ((Float)this.scale.getValue() > 1.0F) {
            this.scale.setValue(1.0F);
            this.offsetX.setValue(0.0F);
            this.offsetY.setValue(0.0F);
        } else {
            this.scale.setValue(2.0F);
        }

        return Unit.INSTANCE;
    }
}
