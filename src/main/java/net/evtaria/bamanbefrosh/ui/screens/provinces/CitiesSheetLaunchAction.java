/*
 * Turns a tap on a city row into coroutine work: invoke builds a block holding the sheet state,
 * both callbacks and the cities data, then hands it to BuildersKt.c together with the stored
 * scope.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import net.evtaria.bamanbefrosh.data.model.DataCities;

public final class CitiesSheetLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final DataCities cities;
    public final Function1 onCitySelected;

    public CitiesSheetLaunchAction(CoroutineScope scope, SheetState sheetState, Function0 onDismiss, Function1 onItemClick, DataCities cities, Function1 onCitySelected) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.cities = cities;
        this.onCitySelected = onCitySelected;
    }

    @Override
    public final Object invoke() {
        // A fresh block is made on every invoke, so each tap carries the field values captured
        // when this action was built; the trailing null is passed as the block's last constructor
        // argument.
        CitiesModalBottomSheetKt$CitiesItem$1$1$1$1 block = new CitiesModalBottomSheetKt$CitiesItem$1$1$1$1(this.sheetState, this.onDismiss, this.onItemClick, this.cities, this.onCitySelected, null);
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
