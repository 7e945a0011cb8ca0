/*
 * Restart lambda that redraws PhoneInfoSection for one auction detail when Compose restarts that
 * scope. It keeps every argument of the first call (the navigation controller, two MutableStates,
 * a long time value, a string and the AuctionsDetailViewModel) and passes them back unchanged. The
 * stored changed flags are marked as forced.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions;

public final class AuctionDetailContentLambda implements Function2 {
    public final NavHostController navController;
    public final DataDetailAuctions auction;
    public final MutableState firstState;
    public final long time;
    public final String text;
    public final MutableState secondState;
    public final AuctionsDetailViewModel viewModel;
    public final int changed;

    public AuctionDetailContentLambda(NavHostController navHostController, DataDetailAuctions dataDetailAuctions, MutableState mutableState, long j, String str, MutableState mutableState2, AuctionsDetailViewModel auctionsDetailViewModel, int i) {
        this.navController = navHostController;
        this.auction = dataDetailAuctions;
        this.firstState = mutableState;
        this.time = j;
        this.text = str;
        this.secondState = mutableState2;
        this.viewModel = auctionsDetailViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NavHostController navHostController = this.navController;
        DataDetailAuctions dataDetailAuctions = this.auction;
        AuctionsDetailViewModel auctionsDetailViewModel = this.viewModel;
        // The argument order must match PhoneInfoSection's parameters. The two MutableStates share
        // a type and would swap without any error. A trailing 0 fills the last position.
        AuctionDetailKt.PhoneInfoSection(navHostController, dataDetailAuctions, this.firstState, this.time, this.text, this.secondState, auctionsDetailViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
