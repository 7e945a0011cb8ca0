/*
 * Restart lambda shared by the ads and auctions lists: variant 0 redraws ShowAds and variant 1
 * redraws ShowAuctions when Compose restarts the scope. Each constructor fixes the variant and
 * fills the same fields, reusing two Object fields for values of different types, so invoke casts
 * them back according to the variant. Both paths pass the stored changed flags with bit 1 set, and
 * a trailing 0.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.Ads;
import net.evtaria.bamanbefrosh.data.model.Auctions;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel;

public final class ScreenContentLambda2 implements Function2 {
    public final int variant;
    public final NavHostController navController;
    /**
     * Holds Ads for variant 0 and Auctions for variant 1, and is cast back to match.
     */
    public final Serializable item;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    // AdsViewModel for ads, query string for auctions
    public final Object viewModelOrQuery;
    public final Context context;
    public final MutableState state;
    public final String text;
    // LazyListState for ads, AuctionsViewModel for auctions
    public final Object listStateOrViewModel;
    public final int changed;

    /**
     * Auctions constructor. It sets variant 1 and stores the query string str2 and the
     * AuctionsViewModel in the shared Object fields.
     */
    public ScreenContentLambda2(NavHostController navHostController, Auctions auctions, boolean z, boolean z2, MutableState mutableState, Context context, String str, String str2, Function0 function0, AuctionsViewModel auctionsViewModel, int i) {
        this.variant = 1;
        this.navController = navHostController;
        this.item = auctions;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.state = mutableState;
        this.context = context;
        this.text = str;
        this.viewModelOrQuery = str2;
        this.onAction = function0;
        this.listStateOrViewModel = auctionsViewModel;
        this.changed = i;
    }

    /**
     * Ads constructor. It sets variant 0 and puts the AdsViewModel and the LazyListState in the
     * shared Object fields.
     */
    public ScreenContentLambda2(NavHostController navHostController, Ads ads, boolean z, boolean z2, Function0 function0, AdsViewModel adsViewModel, Context context, MutableState mutableState, String str, LazyListState lazyListState, int i) {
        this.variant = 0;
        this.navController = navHostController;
        this.item = ads;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onAction = function0;
        this.viewModelOrQuery = adsViewModel;
        this.context = context;
        this.state = mutableState;
        this.text = str;
        this.listStateOrViewModel = lazyListState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Ads ads = (Ads) this.item;
                AdsViewModel adsViewModel = (AdsViewModel) this.viewModelOrQuery;
                LazyListState lazyListState = (LazyListState) this.listStateOrViewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the auctions branch: onAction comes before the
                // view model, and state and text follow the context.
                AdsScreenKt.ShowAds(this.navController, ads, this.firstFlag, this.secondFlag, this.onAction, adsViewModel, this.context, this.state, this.text, lazyListState, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                Auctions auctions = (Auctions) this.item;
                String str = (String) this.viewModelOrQuery;
                AuctionsViewModel auctionsViewModel = (AuctionsViewModel) this.listStateOrViewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here state and context come before the two strings, and onAction follows them.
                // text and str are both Strings, so swapping them would compile and pass the wrong
                // values without any error.
                AuctionsScreenKt.ShowAuctions(this.navController, auctions, this.firstFlag, this.secondFlag, this.state, this.context, this.text, str, this.onAction, auctionsViewModel, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
