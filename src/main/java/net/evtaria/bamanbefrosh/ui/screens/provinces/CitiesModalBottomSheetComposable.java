/*
 * Captures the arguments of one CitiesModalBottomSheet call so the Compose runtime can rerun it
 * with a new Composer, with invoke passing every stored argument back unchanged plus flags
 * recomputed from the captured changedFlags.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CitiesModalBottomSheetComposable implements Function2 {
    public final NavHostController navController;
    /**
     * Passed on as the second argument of CitiesModalBottomSheet; it plays no part in the flag
     * calculation, which uses changedFlags only.
     */
    public final int changed;
    public final Function0 onBack;
    public final Function1 onProvinceClick;
    public final Function1 onCityClick;
    public final ProvincesCitiesViewModel viewModel;
    public final int changedFlags;

    public CitiesModalBottomSheetComposable(NavHostController navController, int changed, Function0 onBack, Function1 onProvinceClick, Function1 onCityClick, ProvincesCitiesViewModel viewModel, int changedFlags) {
        this.navController = navController;
        this.changed = changed;
        this.onBack = onBack;
        this.onProvinceClick = onProvinceClick;
        this.onCityClick = onCityClick;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from the captured changedFlags ORed with 1, not from the integer given to
        // invoke; for changedFlags 4 the value handed to updateChangedFlags is 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CitiesModalBottomSheetKt.CitiesModalBottomSheet(this.navController, this.changed, this.onBack, this.onProvinceClick, this.onCityClick, this.viewModel, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
