/*
 * Restart lambda that redraws AppliedFiltersBar with the stored navigation controller and
 * AdsViewModel when Compose restarts that scope. Both variant branches make the same call, so the
 * variant value does not change the result.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdsScreenLambda implements Function2 {
    public final int variant;
    public final NavHostController navController;
    public final AdsViewModel viewModel;
    public final int changed;

    public AdsScreenLambda(NavHostController navHostController, AdsViewModel adsViewModel, int i, int variant) {
        this.variant = variant;
        this.navController = navHostController;
        this.viewModel = adsViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Setting bit 1 on the saved flags before updateChangedFlags marks the call as
                // forced, so the composable reruns instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdsScreenKt.AppliedFiltersBar(this.navController, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdsScreenKt.AppliedFiltersBar(this.navController, this.viewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
