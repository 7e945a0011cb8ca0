/*
 * Captures the arguments of one ProvincesModalBottomSheetKt.ProvinceItem call so Compose can rerun
 * that item with a new Composer, replaying the province, scope, sheet state, callbacks, navigation
 * controller and view model in the same order on each invoke, so a rerun shows the same province
 * with the same wiring.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.evtaria.bamanbefrosh.data.model.DataProvince;

public final class ProvinceModalBottomSheetComposable implements Function2 {
    public final DataProvince province;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final NavHostController navController;
    public final Function1 onCityClick;
    public final Function1 onSelect;
    public final ProvincesCitiesViewModel viewModel;
    /**
     * Holds the flags of the first call; invoke ORs 1 into this value rather than using the flags
     * passed to invoke.
     */
    public final int changed;

    public ProvinceModalBottomSheetComposable(DataProvince province, CoroutineScope scope, SheetState sheetState, Function0 onDismiss, NavHostController navController, Function1 onCityClick, Function1 onSelect, ProvincesCitiesViewModel viewModel, int changed) {
        this.province = province;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.navController = navController;
        this.onCityClick = onCityClick;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: with changed equal to 6, updateChangedFlags receives 7; with changed already 7
        // it still receives 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProvincesModalBottomSheetKt.ProvinceItem(this.province, this.scope, this.sheetState, this.onDismiss, this.navController, this.onCityClick, this.onSelect, this.viewModel, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
