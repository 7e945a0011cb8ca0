/*
 * Rebuilds a ParticipateInAuctionBottomSheet call when Compose restarts its scope. The constructor
 * captures every argument of the earlier call, and invoke replays them with the composer that
 * Compose supplies. All fields are final, so a restart reuses the values captured at construction,
 * and new values arrive only with a new instance.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParticipateInAuctionSheetContent implements Function2 {
    public final ParticipateInAuctionViewModel viewModel;
    public final NavHostController navController;
    public final String title;
    public final double amount;
    public final double fee;
    public final double limit;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * The change bits of the original call, passed on again at each restart.
     */
    public final int flags;

    public ParticipateInAuctionSheetContent(ParticipateInAuctionViewModel participateInAuctionViewModel, NavHostController navHostController, String str, double d, double d2, double d3, Function0 function0, Function0 function02, int i) {
        this.viewModel = participateInAuctionViewModel;
        this.navController = navHostController;
        this.title = str;
        this.amount = d;
        this.fee = d2;
        this.limit = d3;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit before updateChangedFlags forces the sheet to run rather than be
        // skipped. The incoming Integer argument is unboxed but its value is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.title;
        Function0 function0 = this.onDismiss;
        Function0 function02 = this.onConfirm;
        ParticipateInAuctionBottomSheetKt.ParticipateInAuctionBottomSheet(this.viewModel, this.navController, str, this.amount, this.fee, this.limit, function0, function02, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
