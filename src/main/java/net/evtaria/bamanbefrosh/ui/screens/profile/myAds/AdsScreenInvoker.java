/*
 * Wraps one of two filter-menu composables as a (Composer, Int) -> Unit function, so Compose can
 * restart that composable with the same captured context, text, selection callback and flags. The
 * kind field picks between the ads menu and the transactions menu. Both branches pass identical
 * arguments in the same order.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.myAds;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsScreenKt;

public final class AdsScreenInvoker implements Function2 {
    // 0 recomposes the ads filter menu, anything else the transactions filter menu.
    public final int kind;
    public final Context context;
    public final String text;
    public final Function1 onSelect;
    public final int flags;

    /**
     * The constructor takes flags before kind, the opposite of the field declaration order.
     */
    public AdsScreenInvoker(Context context, String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.context = context;
        this.text = str;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Context context = this.context;
        Function1 function1 = this.onSelect;
        int i2 = this.flags;
        switch (i) {
            case 0:
                // The second argument, the caller's change mask, is unboxed and discarded; only
                // the saved flags are used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 on the saved flags before updateChangedFlags marks the restarted
                // call as forced. For example, flags 4 becomes 5, and flags 5 stays 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MyAdsScreenKt.FilterAdsMenu(context, this.text, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                TransactionsScreenKt.FilterMenu(context, this.text, function1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
