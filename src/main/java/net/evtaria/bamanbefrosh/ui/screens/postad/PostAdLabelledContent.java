/*
 * Restart callback for the SetPrice composable. It replays the captured index, label and two
 * MutableStates, with a forced changed mask, whenever Compose recomposes that scope.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostAdLabelledContent implements Function2 {
    public final int index;
    public final String label;
    public final MutableState firstState;
    public final MutableState secondState;
    public final int changed;

    public PostAdLabelledContent(int index, String label, MutableState firstState, MutableState secondState, int changed) {
        this.index = index;
        this.label = label;
        this.firstState = firstState;
        this.secondState = secondState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 marks the call as forced. A stored changed value of 4, for example, becomes 5
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The first and second states reach SetPrice in the same order they were captured.
        PostAdScreenKt.SetPrice(index, label, firstState, secondState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
