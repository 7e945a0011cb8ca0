/*
 * Captures the arguments of one ImageSlider call so Compose can rerun it with a new Composer;
 * invoke replays the banners, image list and flags it was built with.
 */
package net.evtaria.bamanbefrosh.ui.screens.sliders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.Banners;

public final class BannerSliderContent implements Function2 {
    public final int kind;
    public final Banners banners;
    public final List images;
    public final int changed;

    public BannerSliderContent(Banners banners, List images, int changed, int kind) {
        this.kind = kind;
        this.banners = banners;
        this.images = images;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 and every other kind run the same code, so kind has no effect on the output.
        int currentKind = kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (currentKind){
            default -> {
                // The flags are the captured changed ORed with 1; for changed 2,
                // updateChangedFlags receives 3, and the flags handed to invoke are not consulted.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageSliderKt.ImageSlider(this.banners, this.images, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 0 -> {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageSliderKt.ImageSlider(this.banners, this.images, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
