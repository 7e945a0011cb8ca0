/*
 * When invoked, selects "wallet" through the onSelect callback, but only if enabled was true at
 * construction; otherwise it does nothing.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WalletSelectionAction implements Function0 {
    public final boolean enabled;
    public final Function1 onSelect;

    public WalletSelectionAction(boolean z, Function1 function1) {
        this.enabled = z;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        // enabled is fixed at construction, so changing it needs a new instance.
        if (this.enabled) {
            this.onSelect.invoke("wallet");
        }
        return Unit.INSTANCE;
    }
}
