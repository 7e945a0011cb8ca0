/*
 * Starts a pager move in a coroutine when invoked, using the kind chosen at construction to pick
 * the step passed to ImageSliderKt.pagerScrollBlock and launching the resulting block in the
 * stored scope with an empty extra context and default start, so invoke returns without waiting
 * for it.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PagerScrollAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final List images;

    public PagerScrollAction(CoroutineScope scope, PagerState pagerState, List images, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
        this.images = images;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        // Kind 0 passes -1, and any other kind, such as 1 or 7, passes 1.
        switch (currentKind){
            default -> {
                Function2 block = ImageSliderKt.pagerScrollBlock(pagerState, images, 1);
                // A new block is built on every invoke, so repeated taps each launch their own
                // coroutine.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 0 -> {
                Function2 block = ImageSliderKt.pagerScrollBlock(pagerState, images, -1);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }


        }

    }
}
