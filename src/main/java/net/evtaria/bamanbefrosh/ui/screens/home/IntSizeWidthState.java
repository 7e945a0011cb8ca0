/*
 * Size-change callback that copies the width of an incoming IntSize into a MutableFloatState.
 * Every variant value, listed or not, runs the same conversion.
 */
package net.evtaria.bamanbefrosh.ui.screens.home;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeWidthState implements Function1 {
    public final int variant;
    public final MutableFloatState widthState;

    public IntSizeWidthState(final MutableFloatState widthState, final int variant) {
        this.variant = variant;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            default: {
                // IntSize keeps the width in the high 32 bits of its packed long, so shifting
                // right by 32 and narrowing to int extracts it; a 1080 by 1920 size stores
                // 1080.0f.
                this.widthState.setFloatValue((float)((int)(((IntSize)o).unbox_impl() >> 32)));
                return Unit.INSTANCE;
            }
            case 2: {
                this.widthState.setFloatValue((float)((int)(((IntSize)o).unbox_impl() >> 32)));
                return Unit.INSTANCE;
            }
            case 1: {
                this.widthState.setFloatValue((float)((int)(((IntSize)o).unbox_impl() >> 32)));
                return Unit.INSTANCE;
            }
        }
    }
}
