/*
 * Replays ParticipateInAuctionSheetBody when Compose restarts its scope. It passes the view model,
 * navigation controller, title, amounts, dismiss callback and the MutableState holders captured at
 * construction. The holders are shared objects, so anything the body writes into expanded,
 * payAmountState or selectedState is visible to the code that created them. A restart also reads
 * their latest contents, not the values they held at construction.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParticipateInAuctionSheetWithState implements Function2 {
    public final ParticipateInAuctionViewModel viewModel;
    public final NavHostController navController;
    public final String title;
    public final MutableState expanded;
    public final double amount;
    public final double fee;
    public final Function0 onDismiss;
    public final MutableState payAmountState;
    public final MutableState selectedState;
    public final int flags;

    /**
     * The argument order differs from ParticipateInAuctionSheetContent: expanded comes fourth,
     * before the two doubles, and the two further state holders follow onDismiss. The three
     * holders share one type, so swapping them still compiles but changes which state the body
     * writes.
     */
    public ParticipateInAuctionSheetWithState(ParticipateInAuctionViewModel participateInAuctionViewModel, NavHostController navHostController, String str, MutableState mutableState, double d, double d2, Function0 function0, MutableState mutableState2, MutableState mutableState3, int i) {
        this.viewModel = participateInAuctionViewModel;
        this.navController = navHostController;
        this.title = str;
        this.expanded = mutableState;
        this.amount = d;
        this.fee = d2;
        this.onDismiss = function0;
        this.payAmountState = mutableState2;
        this.selectedState = mutableState3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit forces the replayed body to run. The second invoke argument is only
        // unboxed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MutableState mutableState = this.payAmountState;
        MutableState mutableState2 = this.selectedState;
        ParticipateInAuctionBottomSheetKt.ParticipateInAuctionSheetBody(this.viewModel, this.navController, this.title, this.expanded, this.amount, this.fee, this.onDismiss, mutableState, mutableState2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
