/*
 * Holds the arguments for one of eight composable calls so the call can be rerun later, as a
 * Kotlin function of a Composer and an Integer. A constructor stores a navigation controller, four
 * untyped slots, changed flags and a lambdaId. invoke() switches on lambdaId, casts the slots to
 * what that composable takes and calls it with the given Composer. Ids 0 to 6 each pick one screen
 * function, and every other id reaches the provinces bottom sheet. A slot whose type does not
 * match its id fails only when invoke() casts it.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataSimilarAds;
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsFiltersModalBottomSheetKt;
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentBottomSheetKt;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel;
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel;
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.IncreaseWalletKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesModalBottomSheetKt;

public final class AdDetailComposableLambda implements Function2 {
    // Selects which composable invoke() restarts.
    public final int lambdaId;
    /**
     * What each slot holds depends on lambdaId, and invoke() casts and reorders the slots
     * differently for each case.
     */
    public final Object first;
    public final NavHostController navController;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * invoke() builds the callee's flags from this captured value, not from the Integer it
     * receives.
     */
    public final int changed;

    /**
     * Stores each argument in the slot of the same name, with an id chosen by the caller. Cases 0,
     * 1 and the default pass the slots on in this same order.
     */
    public AdDetailComposableLambda(NavHostController navHostController, Object first, Object second, Object third, Object fourth, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.navController = navHostController;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int flags = this.changed;
        switch (this.lambdaId) {
            case 0:
                DataSimilarAds dataSimilarAds = (DataSimilarAds) this.first;
                MutableState firstState = (MutableState) this.second;
                MutableState secondState = (MutableState) this.third;
                AdDetailViewModel adDetailViewModel = (AdDetailViewModel) this.fourth;
                ((Integer) changedObject).getClass();
                // Every case ORs in the lowest bit, which Compose reads as a forced recomposition,
                // and passes the result through updateChangedFlags.
                AdDetailKt.PhoneInfoSection(this.navController, dataSimilarAds, firstState, secondState, adDetailViewModel, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObject).getClass();
                AdsFiltersModalBottomSheetKt.AdsFiltersModalBottomSheet(this.navController, (String) this.first, (String) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                AdsViewModel adsViewModel = (AdsViewModel) this.fourth;
                ((Integer) changedObject).getClass();
                AdsScreenKt.FiltersAndCategories((Context) this.first, this.navController, (String) this.second, (Function0) this.third, adsViewModel, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            case 3:
                ParticipatePaymentViewModel participatePaymentViewModel = (ParticipatePaymentViewModel) this.first;
                ((Integer) changedObject).getClass();
                ParticipatePaymentBottomSheetKt.ParticipatePaymentBottomSheet(participatePaymentViewModel, this.navController, (String) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedObject).getClass();
                // The slots go out as second, third, first, which undoes the id-4 constructor: new
                // AdDetailComposableLambda(nav, a, b, c, vm, ch) stores a in second, b in third
                // and c in first, so ShowAds gets a, b, c.
                HomeScreenKt.ShowAds(this.navController, (MutableState) this.second, (MutableState) this.third, (MutableState) this.first, (HomeViewModel) this.fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedObject).intValue();
                PostAdScreenKt.InitGallery((Context) this.first, this.navController, (CreateAdViewModel) this.fourth, (MutableState) this.second, (MutableState) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.first;
                ((Integer) changedObject).intValue();
                // This slot order restores the argument order of the id-6 constructor.
                IncreaseWalletKt.PayButton((MutableState) this.second, profileViewModel, this.navController, (MutableState) this.third, (MutableState) this.fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any id outside 0 to 6, negative ids included, lands here.
            default:
                ((Integer) changedObject).getClass();
                ProvincesModalBottomSheetKt.ProvincesModalBottomSheet(this.navController, (Function0) this.first, (Function1) this.second, (Function1) this.third, (ProvincesCitiesViewModel) this.fourth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes lambdaId at 4 and puts the third state into the first slot, which case 4 undoes.
     */
    public AdDetailComposableLambda(NavHostController navHostController, MutableState firstState, MutableState secondState, MutableState thirdState, HomeViewModel homeViewModel, int changed) {
        this.lambdaId = 4;
        this.navController = navHostController;
        this.second = firstState;
        this.third = secondState;
        this.first = thirdState;
        this.fourth = homeViewModel;
        this.changed = changed;
    }

    /**
     * Fixes lambdaId at 6, with the view model in the first slot and the states in the other
     * three.
     */
    public AdDetailComposableLambda(MutableState firstState, ProfileViewModel profileViewModel, NavHostController navHostController, MutableState secondState, MutableState thirdState, int changed) {
        this.lambdaId = 6;
        this.second = firstState;
        this.first = profileViewModel;
        this.navController = navHostController;
        this.third = secondState;
        this.fourth = thirdState;
        this.changed = changed;
    }

    /**
     * Fixes lambdaId at 5. The view model sits in the fourth slot, and case 5 passes it to
     * InitGallery between the controller and the two states.
     */
    public AdDetailComposableLambda(Context context, NavHostController navHostController, CreateAdViewModel createAdViewModel, MutableState firstState, MutableState secondState, int changed) {
        this.lambdaId = 5;
        this.first = context;
        this.navController = navHostController;
        this.fourth = createAdViewModel;
        this.second = firstState;
        this.third = secondState;
        this.changed = changed;
    }

    /**
     * Types the second and third slots as String and Function0, the shape that cases 2 and 3 read;
     * the first and fourth slots and the id come from the caller.
     */
    public AdDetailComposableLambda(Object first, NavHostController navHostController, String text, Function0 function0, Object fourth, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.navController = navHostController;
        this.second = text;
        this.third = function0;
        this.fourth = fourth;
        this.changed = changed;
    }
}
