/*
 * Restart callback shared by three property-field composables. It captures one DataPropertiesData,
 * a MutableState for its value, a Function2 callback and the changed mask. On recomposition,
 * variant decides which field composable is called again with those same inputs and a forced mask.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataPropertiesData;

public final class PostAdScreenDispatcher implements Function2 {
    public final int variant;
    public final DataPropertiesData property;
    public final MutableState state;
    public final Function2 callback;
    public final int changed;

    /**
     * variant comes last in the constructor but is stored first. Its value fixes the field kind
     * for the object's whole life, since the field is final.
     */
    public PostAdScreenDispatcher(DataPropertiesData property, MutableState state, Function2 callback, int changed, int variant) {
        this.variant = variant;
        this.property = property;
        this.state = state;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The Integer from Compose is cast and dereferenced only, so null throws, and its value is
        // ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // variant selects which property field this callback restarts
        switch (variant) {
            // Variant 0 goes to the number field and variant 1 to the dropdown field. Any other
            // value, including negative ones, falls through to the string field, so an unexpected
            // variant still renders a string field rather than failing.
            case 0:
                PostAdScreenKt.NumberPropertyField(property, state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                PostAdScreenKt.DropdownPropertyField(property, state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                PostAdScreenKt.StringPropertyField(property, state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
