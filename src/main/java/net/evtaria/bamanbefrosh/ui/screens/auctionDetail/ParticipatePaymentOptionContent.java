/*
 * Replays PaymentMethodSelector with a captured label, amount and change callback each time
 * Compose restarts that scope.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PaymentMethodSelector. It carries the label, the amount and the change
 * callback.
 */
public final class ParticipatePaymentOptionContent implements Function2 {
    public final String label;
    public final double amount;
    public final Function1 onChange;
    /**
     * The change bits of the first call, reused unchanged on every restart because the field is
     * final.
     */
    public final int flags;

    public ParticipatePaymentOptionContent(String str, double d, Function1 function1, int i) {
        this.label = str;
        this.amount = d;
        this.onChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into the saved flags forces the restart to run the selector. The Integer
        // argument is unboxed and otherwise ignored, so all change information comes from flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.label;
        double d = this.amount;
        ParticipatePaymentBottomSheetKt.PaymentMethodSelector(str, d, this.onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
