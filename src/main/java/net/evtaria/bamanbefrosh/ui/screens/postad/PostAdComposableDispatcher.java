/*
 * Restart callback for two composables, chosen by variant. It keeps a flag, a changed mask and one
 * untyped argument. When Compose calls it back with a Composer, it re-invokes either
 * InitLabel(flag, label) or bamanbefroshTheme(flag, content) with a forced changed mask. The type
 * argument must hold depends on variant: a String for variant 0 and a Function2 for any other
 * value.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.theme.ThemeKt;

public final class PostAdComposableDispatcher implements Function2 {
    public final int variant;
    public final boolean flag;
    public final Object argument;
    public final int changed;

    /**
     * The parameter order (changed, flag, variant, argument) differs from the field order, so call
     * sites must pass values in this order.
     */
    public PostAdComposableDispatcher(int changed, boolean flag, int variant, Object argument) {
        this.variant = variant;
        this.flag = flag;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Object argument = this.argument;
        boolean flag = this.flag;
        // variant selects which composable this callback restarts
        switch (variant) {
            case 0: {
                String label = (String) argument;
                // If argument is not a String, the cast throws ClassCastException. The second
                // callback argument is only cast to Integer and dereferenced, so a null throws,
                // and its value is ignored.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 sets the lowest bit of the Compose changed mask, which forces the
                // restarted call to run. For example, changed 6 becomes 7 before
                // updateChangedFlags adjusts it.
                PostAdScreenKt.InitLabel(flag, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 lands here, so argument must be the Function2 content
                // for the theme or the cast fails.
                Function2 content = (Function2) argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ColorScheme colorScheme = ThemeKt.colorScheme;
                ThemeKt.bamanbefroshTheme(flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
