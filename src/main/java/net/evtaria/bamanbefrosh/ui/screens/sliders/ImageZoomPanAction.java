/*
 * Handles a multi-touch transform gesture on an image by updating the shared scale, offsetX and
 * offsetY states, so that each event either zooms or pans, never both, with any new scale clamped
 * between 1 and 4.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class ImageZoomPanAction implements Function4 {
    public final MutableState scale;
    public final MutableState offsetX;
    public final MutableState offsetY;

    public ImageZoomPanAction(MutableState scale, MutableState offsetX, MutableState offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }


    @Override
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
       Offset centroid = (Offset)centroidArg;
       Offset pan = (Offset)panArg;
       float zoom = (Float)zoomArg;
       ((Float)rotationArg).getClass();
       float newScale = ((Number) scale.getValue()).floatValue() * zoom;
       // Example: scale 3 with zoom 2 gives 6, clamped to 4, so scale becomes 4; at scale 4 a
       // further zoom of 1.5 clamps back to 4 and the event pans instead.
       newScale = RangesKt.coerceIn(newScale, 1.0F, 4.0F);
       // Pan only when the scale is unchanged (clamped), otherwise apply the new scale
       if (newScale == ((Number) scale.getValue()).floatValue()) {
          MutableState state = offsetX;
          float current = (Float)state.getValue();
          // Offset packs x in the high 32 bits and y in the low 32 bits, so this half feeds
          // offsetX and the masked half feeds offsetY.
          float delta = Float.intBitsToFloat((int)(pan.getPackedValue() >> 32));
          state.setValue(current + delta);
          state = offsetY;
          current = (Float)state.getValue();
          delta = Float.intBitsToFloat((int)(pan.getPackedValue() & 4294967295L));
          state.setValue(current + delta);
       } else {
          this.scale.setValue(newScale);
       }

       return Unit.INSTANCE;
    }
}
