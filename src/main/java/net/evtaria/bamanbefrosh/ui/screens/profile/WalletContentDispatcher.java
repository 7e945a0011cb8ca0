/*
 * Restart callback for two wallet composables that share a single MutableState. On recomposition
 * it forces the stored changed mask and calls either ChooseDesiredAmount or EnterAmount with that
 * same state.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletContentDispatcher implements Function2 {
    public final int variant;
    public final MutableState state;
    public final int changed;

    /**
     * variant is passed last and is final, so each instance restarts one composable for its whole
     * life.
     */
    public WalletContentDispatcher(MutableState state, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The Integer argument is cast and dereferenced only, so null throws, and its value is
        // ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // variant selects which wallet composable this callback restarts
        switch (variant) {
            // Variant 0 restarts ChooseDesiredAmount, and any other value restarts EnterAmount.
            case 0: {
                // Setting bit 0 forces the restart. For example, changed 0 becomes 1 before
                // updateChangedFlags adjusts the rest.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IncreaseWalletKt.ChooseDesiredAmount(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IncreaseWalletKt.EnterAmount(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
