/*
 * Wraps one of two navigation steps around a selected-province state, chosen at construction: mode
 * 0 moves to the city screen for the current province, and any other mode clears the selection and
 * pops the back stack.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.data.model.DataProvince;

public final class ProvinceSelectAction implements Function0 {
    public final int mode;
    public final MutableState<DataProvince> selectedProvince;
    public final NavHostController navController;

    /**
     * Parameter order alone picks the mode: the state first gives mode 0, the forward step.
     */
    public ProvinceSelectAction(MutableState<DataProvince> selectedProvince, NavHostController navController) {
        this.mode = 0;
        this.selectedProvince = selectedProvince;
        this.navController = navController;
    }

    /**
     * The controller first gives mode 1, the clear-and-pop branch.
     */
    public ProvinceSelectAction(NavHostController navController, MutableState<DataProvince> selectedProvince) {
        this.mode = 1;
        this.navController = navController;
        this.selectedProvince = selectedProvince;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                DataProvince province = selectedProvince.getValue();
                // With no province selected nothing happens and no navigation occurs; a province
                // with id 12 leads to the route city_selection_screen/12.
                if (province != null) {
                    String route = "city_selection_screen/" + province.getId();
                    navController.navigate(route);
                }
                return Unit.INSTANCE;
            }

            default -> {
                // The selection is cleared before popping, so the next visit starts empty.
                selectedProvince.setValue(null);
                navController.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
