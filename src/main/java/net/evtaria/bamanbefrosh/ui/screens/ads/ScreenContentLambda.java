/*
 * Captures two arguments and a changed-flags value. When invoked with a Composer, it calls one of
 * twenty composables chosen by caseIndex, casting firstArg and secondArg back to the types that
 * composable takes. Most cases pass a NavHostController together with a screen's view model. Cases
 * 4, 12 and the default pass secondArg, a Function0, ahead of firstArg, and secondArg is the slot
 * the second constructor fills with its function. The changed value given at invoke time is
 * ignored in favour of the stored flags with bit 0 set.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataPropertiesData;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel;
import net.evtaria.bamanbefrosh.ui.screens.home.PaymentReceiptBottomSheetKt;
import net.evtaria.bamanbefrosh.ui.screens.login.LoginScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel;
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel;
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.AccountScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.LogoutModalBottomSheetKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvinceSelectionScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.sliders.ImageSliderKt;
import net.evtaria.bamanbefrosh.widget.PicModalBottomSheetKt;
import net.evtaria.bamanbefrosh.widget.PicModelBottomSheetListener;

// Recomposition entry that re-invokes one of several composables, chosen by caseIndex.
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 18 each have their own callee, and every other value,
     * negative ones included, goes to PicModalBottomSheet.
     */
    public final int caseIndex;
    /**
     * Untyped so that one class can serve every case. Its real type depends on caseIndex, for
     * example a NavHostController for 1, 3, 5, 7, 11 and 13 to 17, and a mismatch shows up as
     * ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Changed bits recorded at the original call; each branch ORs in 1 and passes the result
     * through updateChangedFlags before the callee receives it.
     */
    public final int changedFlags;

    /**
     * Used when both captured values are plain objects. Parameters come in the order changed,
     * index, firstArg, secondArg, so callers must not confuse it with the second constructor.
     */
    public ScreenContentLambda(int changed, int index, Object firstArg, Object secondArg) {
        this.caseIndex = index;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch unboxes changedArg only as a cast check and then discards it, so two
        // invocations with different changed values make the same call.
        switch (caseIndex) {
            case 0:{String firstArg = (String) this.firstArg;Function0 secondArg = (Function0) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();AdsScreenKt.FilterChipBlue(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 1:{NavHostController firstArg = (NavHostController) this.firstArg;AuctionsViewModel secondArg = (AuctionsViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();AuctionsScreenKt.AuctionsScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Unlike most screen cases, the NavHostController sits in secondArg here, after a
            // MutableState in firstArg.
            case 2:{MutableState firstArg = (MutableState) this.firstArg;NavHostController secondArg = (NavHostController) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();HomeScreenKt.cityBar(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 3:{NavHostController firstArg = (NavHostController) this.firstArg;HomeViewModel secondArg = (HomeViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();HomeScreenKt.homeScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // The arguments are swapped relative to field order: PaymentReceiptBottomSheet
            // receives the Function0 from secondArg first and the Function1 from firstArg second.
            case 4:{Function0 secondArg = (Function0) this.secondArg;Function1 firstArg = (Function1) this.firstArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PaymentReceiptBottomSheetKt.PaymentReceiptBottomSheet(secondArg, firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 5:{NavHostController firstArg = (NavHostController) this.firstArg;LoginViewModel secondArg = (LoginViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();LoginScreenKt.LoginScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Cases 6, 8 and 9 each pass a Function2 from secondArg as the second parameter,
            // paired with a List, a DataPropertiesData and a Modifier respectively.
            case 6:{List firstArg = (List) this.firstArg;Function2 secondArg = (Function2) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.dynamicPropertyForm(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 7:{NavHostController firstArg = (NavHostController) this.firstArg;CreateAdViewModel secondArg = (CreateAdViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.postAdScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 8:{DataPropertiesData firstArg = (DataPropertiesData) this.firstArg;Function2 secondArg = (Function2) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.pricePropertyField(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 9:{Modifier firstArg = (Modifier) this.firstArg;Function2 secondArg = (Function2) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.osmMapView(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // The only branch that reads a Context, taken from firstArg and paired with a
            // MutableState.
            case 10:{Context firstArg = (Context) this.firstArg;MutableState secondArg = (MutableState) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PostAdScreenKt.initDescription(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 11:{NavHostController firstArg = (NavHostController) this.firstArg;AccountViewModel secondArg = (AccountViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();AccountScreenKt.AccountScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Both slots hold Function0 values, so the types cannot catch a mix-up.
            // LogoutModalBottomSheet receives the function from secondArg first and the one from
            // firstArg second.
            case 12:{Function0 secondArg = (Function0) this.secondArg;Function0 firstArg = (Function0) this.firstArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();LogoutModalBottomSheetKt.LogoutModalBottomSheet(secondArg, firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 13:{NavHostController firstArg = (NavHostController) this.firstArg;BookmarkedAllAdsViewModel secondArg = (BookmarkedAllAdsViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();BookmarkedAllAdsScreenKt.BookmarkedAllAdsScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 14:{NavHostController firstArg = (NavHostController) this.firstArg;BookmarkedAllAuctionsViewModel secondArg = (BookmarkedAllAuctionsViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();BookmarkedAllAuctionsScreenKt.BookmarkedAllAuctionsScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 15:{NavHostController firstArg = (NavHostController) this.firstArg;MyAdsViewModel secondArg = (MyAdsViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();MyAdsScreenKt.myAdsScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 16:{NavHostController firstArg = (NavHostController) this.firstArg;TransactionsViewModel secondArg = (TransactionsViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();TransactionsScreenKt.TransactionsScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            case 17:{NavHostController firstArg = (NavHostController) this.firstArg;ProvincesCitiesViewModel secondArg = (ProvincesCitiesViewModel) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();ProvinceSelectionScreenKt.ProvinceSelectionScreen(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Here firstArg is a String and secondArg a Modifier, the reverse of case 9, where the
            // Modifier comes first.
            case 18:{String firstArg = (String) this.firstArg;Modifier secondArg = (Modifier) this.secondArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();ImageSliderKt.ZoomableImage(firstArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
            // Every index not matched above ends here, so an out-of-range caseIndex also casts
            // firstArg to PicModelBottomSheetListener.
            default:{Function0 secondArg = (Function0) this.secondArg;PicModelBottomSheetListener firstArg = (PicModelBottomSheetListener) this.firstArg;Composer composer = (Composer) composerArg;((Integer) changedArg).intValue();PicModalBottomSheetKt.PicModalBottomSheet(secondArg, firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;}
        }
    }

    /**
     * Stores function into secondArg and firstArg into firstArg. For example, new
     * ScreenContentLambda(f, x, 0, 19) makes invoke call PicModalBottomSheet(f, x, ...) with x
     * cast to PicModelBottomSheetListener.
     */
    public ScreenContentLambda(Function0 function, Object firstArg, int changed, int index) {
        this.caseIndex = index;
        this.secondArg = function;
        this.firstArg = firstArg;
        this.changedFlags = changed;
    }
}
