/*
 * Captures the arguments of one LoginScreenKt.LoginScreenContent call, two click callbacks plus
 * the loading and enabled flags, so that invoke can run it again with the Composer it receives.
 */
package net.evtaria.bamanbefrosh.ui.screens.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginScreenComposable implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final boolean isLoading;
    public final boolean isEnabled;
    /**
     * Changed-flags mask of the captured call, reused on every replay.
     */
    public final int changed;

    public LoginScreenComposable(final Function0 onPrimaryClick, final Function0 onSecondaryClick, final boolean isLoading, final boolean isEnabled, final int changed) {
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Setting bit 0, the force flag, before updateChangedFlags makes the replay run the body
        // rather than skip it because its arguments look unchanged.
        LoginScreenKt.LoginScreenContent(this.onPrimaryClick, this.onSecondaryClick, this.isLoading, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
