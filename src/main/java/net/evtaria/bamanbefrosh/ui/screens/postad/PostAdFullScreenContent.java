/*
 * Restart callback for the StaticProperty composable. It captures the context, label, index, a
 * Function2 callback, five MutableStates and the changed mask. When Compose invokes it with a
 * Composer, it calls StaticProperty again with those same captured values and a forced changed
 * mask, so the recomposed call sees the same state objects the original call used.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostAdFullScreenContent implements Function2 {
    public final Context context;
    public final String label;
    public final int index;
    public final Function2 callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final int changed;

    /**
     * The five states are passed on to StaticProperty in constructor order, first through fifth,
     * so swapping two arguments here would silently swap which state each slot of StaticProperty
     * reads and writes.
     */
    public PostAdFullScreenContent(Context context, String label, int index, Function2 callback, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, int changed) {
        this.context = context;
        this.label = label;
        this.index = index;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer from Compose is cast and dereferenced only, so null or a non-Integer throws;
        // it plays no part in the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the stored mask forces StaticProperty to re-run instead of skipping.
        // For example, changed 0 becomes 1 before Compose adjusts the rest.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostAdScreenKt.StaticProperty(this.context, this.label, this.index, this.callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
