/*
 * Composable lambda that replays one AppToolbar call. It holds the title, the back-button flag,
 * the click callback and the background colour, and invoke passes them back to AppToolbar together
 * with the Composer it receives.
 */
package net.evtaria.bamanbefrosh.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppToolbarLambda implements Function2 {
    public final String title;
    public final boolean showBackButton;
    public final Function0 onBackClick;
    public final long backgroundColor;
    /**
     * Change flags of the original call. Invoke ORs in 1 and routes the result through
     * updateChangedFlags before passing it on.
     */
    public final int $changed;
    /**
     * Passed unchanged as AppToolbar's final argument.
     */
    public final int $default;

    public AppToolbarLambda(String title, boolean showBackButton, Function0 onBackClick, long backgroundColor, int changed, int defaults) {
        this.title = title;
        this.showBackButton = showBackButton;
        this.onBackClick = onBackClick;
        this.backgroundColor = backgroundColor;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The boxed int argument is unboxed above and then discarded, so the flags stored at
        // construction drive this call instead.
        AppToolbarKt.AppToolbar(this.title, this.showBackButton, this.onBackClick, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
