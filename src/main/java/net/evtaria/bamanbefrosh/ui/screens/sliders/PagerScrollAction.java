package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Slider scroll action. kind 0 runs one scroll block, and any other value runs the other. Both get
 * the same pager state and images.
 */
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
        switch (currentKind){
            default -> {
                ImageSliderKt$ImageSlider$3$4$1$1 block = new ImageSliderKt$ImageSlider$3$4$1$1(pagerState, images, null);
                // The mask 3 means the two nulls stand for the defaulted optional parameters of
                // this call on scope.
                BuildersKt.c(scope, null, null, block, 3);
                return Unit.INSTANCE;
            }
            case 0 -> {
                ImageSliderKt$ImageSlider$3$2$1$1 block = new ImageSliderKt$ImageSlider$3$2$1$1(pagerState, images, null);
                BuildersKt.c(scope, null, null, block, 3);
                return Unit.INSTANCE;
            }


        }

    }
}
