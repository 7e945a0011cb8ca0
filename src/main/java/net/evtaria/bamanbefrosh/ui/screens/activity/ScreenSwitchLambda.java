/*
 * Composable lambda for seven parameterless screen composables. The variant stored at construction
 * selects which one invoke calls, passing the Composer from invoke's first argument along with the
 * flags captured at construction. The int second argument is unboxed and ignored.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailKt;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionDetailKt;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.home.ShowBlueTextKt;
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.profile.IncreaseWalletKt;

public final class ScreenSwitchLambda implements Function2 {
    public final int variant;
    /**
     * Flags captured when the lambda is built. Every branch ORs in 1 and passes the result through
     * updateChangedFlags instead of using the flags handed to invoke.
     */
    public final int changed;

    public ScreenSwitchLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variants map as follows: 0 to MainContent, 1 to AdDetailKt.NotFoundedData, 2 to
        // AuctionDetailKt.NotFoundedData, 3 to AssetPriceMore, 4 to ShowBlueText and 5 to
        // HorizontalLoading. Any other value, such as 6 or -1, reaches the default branch and
        // calls InventoryWallet. The two NotFoundedData calls are distinct functions, told apart
        // only by their owning class.
        switch (this.variant) {
            case 0:
                MainActivityKt.MainContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AdDetailKt.NotFoundedData(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AuctionDetailKt.NotFoundedData(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.AssetPriceMore(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ShowBlueTextKt.ShowBlueText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                PostAdScreenKt.HorizontalLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                IncreaseWalletKt.InventoryWallet(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
