/*
 * Adapts a no-argument callback into a request for the view model to load provinces, passing the
 * navigation controller along.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProvincesNavigationAction implements Function0 {
    public final int action;
    public final ProvincesCitiesViewModel viewModel;
    public final NavHostController navController;

    public ProvincesNavigationAction(ProvincesCitiesViewModel viewModel, NavHostController navController, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so the value of action, including an out-of-range
        // value such as 5, does not change what happens.
        switch (action) {
            case 0 -> this.viewModel.loadProvinces(this.navController);
            case 1 -> this.viewModel.loadProvinces(this.navController);
            default -> this.viewModel.loadProvinces(this.navController);
        }

        return Unit.INSTANCE;
    }
}
