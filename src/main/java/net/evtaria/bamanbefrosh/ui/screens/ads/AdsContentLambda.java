/*
 * Holds four captured arguments and a changed-flags value. When invoked with a Composer, it calls
 * the composable chosen by caseIndex, casting those arguments back to the types that composable
 * takes. Cases 0 and 1 call SpinnerDropdown and AdsScreen, cases 2 and 3 call InitAddressWithMap
 * and InitCityAndAnother, and any other index calls ClickableTextWithCheckbox on a
 * CustomTextWithLinkHelper. All fields are final, so one instance gives the same call each time it
 * is invoked.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreenKt;
import net.evtaria.bamanbefrosh.utlis.CustomTextWithLinkHelper;

// Recomposition entry that re-invokes one of several composables, chosen by caseIndex.
public final class AdsContentLambda implements Function2 {
    /**
     * Picks the branch in invoke; any value other than 0 to 3, negative ones included, falls
     * through to the default branch.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Changed bits recorded at the original call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before the callee sees it.
     */
    public final int changedFlags;

    /**
     * The caller must place each argument in the slot that the chosen case casts it from, or
     * invoke throws ClassCastException; for case 1 that means a NavHostController, two Strings,
     * then an AdsViewModel.
     */
    public AdsContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int index) {
        this.caseIndex = index;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every branch the Integer passed as changedArg is unboxed and then discarded, so only
        // the stored changedFlags, with bit 0 set, reach the callee.
        switch (caseIndex) {
            case 0:{Context firstArg = (Context) this.firstArg;String secondArg = (String) this.secondArg;List thirdArg = (List) this.thirdArg;Function1 fourthArg = (Function1) this.fourthArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();AdsFiltersModalBottomSheetKt.SpinnerDropdown(firstArg, secondArg, thirdArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // The trailing 0 is the default-argument mask, so no parameter of AdsScreen falls back
            // to its default value.
            case 1:{NavHostController firstArg = (NavHostController) this.firstArg;String secondArg = (String) this.secondArg;String thirdArg = (String) this.thirdArg;AdsViewModel fourthArg = (AdsViewModel) this.fourthArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();AdsScreenKt.AdsScreen(firstArg, secondArg, thirdArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);return Unit.INSTANCE;}
            case 2:{Context firstArg = (Context) this.firstArg;MutableState secondArg = (MutableState) this.secondArg;MutableState thirdArg = (MutableState) this.thirdArg;MutableState fourthArg = (MutableState) this.fourthArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.InitAddressWithMap(firstArg, secondArg, thirdArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 3:{Context firstArg = (Context) this.firstArg;NavHostController secondArg = (NavHostController) this.secondArg;MutableState thirdArg = (MutableState) this.thirdArg;MutableState fourthArg = (MutableState) this.fourthArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.InitCityAndAnother(firstArg, secondArg, thirdArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Here firstArg is the receiver rather than an argument, so a null helper throws
            // NullPointerException before ClickableTextWithCheckbox runs.
            default:{CustomTextWithLinkHelper firstArg = (CustomTextWithLinkHelper) this.firstArg;String secondArg = (String) this.secondArg;String thirdArg = (String) this.thirdArg;Function1 fourthArg = (Function1) this.fourthArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();firstArg.ClickableTextWithCheckbox(secondArg, thirdArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
        }
    }
}
