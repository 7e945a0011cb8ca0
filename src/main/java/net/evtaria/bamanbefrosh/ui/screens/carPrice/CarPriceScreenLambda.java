/*
 * Re-runs one of three composables when Compose restarts a recompose scope. The constructor
 * captures a receiver and the caller's changed bits, and invoke passes them back together with the
 * Composer it is handed. The receiver's runtime type must match the variant's parameter type, or
 * the cast in invoke throws ClassCastException.
 */
package net.evtaria.bamanbefrosh.ui.screens.carPrice;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataCarPrice;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.WalletInfoKt;

/** Recomposition callback shared by several composables; {@code variant} selects which one. */
public final class CarPriceScreenLambda implements Function2 {
    /**
     * 0 calls CarPriceItem and 1 calls ShowToast; every other value falls to WalletInfo.
     */
    public final int variant;
    public final Object receiver;
    public final int changed;

    public CarPriceScreenLambda(Object receiver, int changed, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // ORing in 1 sets the lowest changed bit, which Compose reads as a forced run, so
                // the body executes instead of skipping. For example, a captured 6 becomes 7.
                CarPriceKt.CarPriceItem((DataCarPrice) this.receiver, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                HomeScreenKt.ShowToast((Context) this.receiver, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                WalletInfoKt.WalletInfo((NavController) this.receiver, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
