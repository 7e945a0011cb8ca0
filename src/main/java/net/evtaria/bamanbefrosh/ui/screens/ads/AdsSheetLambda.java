/*
 * Wraps a single Function1. When invoked with a Composer, it passes that function to
 * FilterSheetHeader for index 0, FilterSheetFooter for index 1, or searchScreen for any other
 * index. The changed value given at invoke time is unboxed and ignored. The callee instead
 * receives the stored changedFlags, with bit 0 set and passed through updateChangedFlags.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;

// Recomposition entry that re-invokes one of several composables, chosen by caseIndex.
public final class AdsSheetLambda implements Function2 {
    public final int caseIndex;
    public final Function1 function;
    public final int changedFlags;

    /**
     * Parameters come in the order changed, index, function, which differs from the field order,
     * so a swapped call still compiles but selects the wrong branch.
     */
    public AdsSheetLambda(int changed, int index, Function1 function) {
        this.caseIndex = index;
        this.function = function;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (caseIndex) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AdsFiltersModalBottomSheetKt.FilterSheetHeader(function, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AdsFiltersModalBottomSheetKt.FilterSheetFooter(function, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    HomeScreenKt.searchScreen(function, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
