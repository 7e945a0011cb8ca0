/*
 * Composable lambda for three navigation composables that each take a NavHostController. The
 * variant chosen at construction picks which one invoke calls, passing the stored controller and
 * change flags. The Composer comes from the first argument, while the second is unboxed and not
 * used.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;

public final class NavRouteLambda implements Function2 {
    public final int variant;
    public final NavHostController navController;
    public final int changed;

    public NavRouteLambda(NavHostController navController, int changed, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variant 0 calls NavRoute and 1 calls homeNavigationScreen; every other value, for
        // example 2 or -1, falls through to categoriesScreen. Each call receives the stored flags
        // with the lowest bit set, passed through updateChangedFlags.
        switch (this.variant) {
            case 0:
                MainActivityKt.NavRoute(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeNavigationScreen(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HomeScreenKt.categoriesScreen(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
