/*
 * Stores only the auction detail and the saved changed flags. Each call reruns the chosen section
 * with the same auction and forces it to redraw.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions;

/**
 * Restart lambda for the detail screen. Variant 0 redraws PropertiesGrid, and any other value
 * redraws Items.
 */
public final class AuctionDetailLambda implements Function2 {
    public final int variant;
    public final DataDetailAuctions auction;
    public final int changed;

    public AuctionDetailLambda(DataDetailAuctions dataDetailAuctions, int i, int variant) {
        this.variant = variant;
        this.auction = dataDetailAuctions;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Combining 1 into the saved flags with OR forces the section to recompose on
                // restart, in both branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AuctionDetailKt.PropertiesGrid(this.auction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AuctionDetailKt.Items(this.auction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
