/*
 * Restart callback for four profile composables that share a NavHostController and a
 * ProfileViewModel. Compose calls it with a Composer and an Integer. It sets the force bit on the
 * stored changed mask and, based on variant, re-invokes IncreaseWallet, ListOfAccounts,
 * ProfileScreen or UserInfoSection with the same controller and view model. This way the screens
 * keep the same navigation controller and view model across recompositions.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileNavContentDispatcher implements Function2 {
    public final int variant;
    public final NavHostController navHostController;
    public final ProfileViewModel profileViewModel;
    public final int changed;

    /**
     * variant is the last constructor parameter and fixes which composable this instance restarts.
     */
    public ProfileNavContentDispatcher(NavHostController navHostController, ProfileViewModel profileViewModel, int changed, int variant) {
        this.variant = variant;
        this.navHostController = navHostController;
        this.profileViewModel = profileViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The cast throws for a non-Integer. Each branch then only calls getClass() or intValue()
        // on it to reject null, and its value is never used.
        Integer changedValue = (Integer) changedArg;
        // variant selects which profile composable this callback restarts
        switch (variant) {
            // Variant 0 restarts IncreaseWallet, 1 ListOfAccounts and 2 ProfileScreen. Any other
            // value restarts UserInfoSection.
            case 0: {
                changedValue.getClass();
                // ORing 1 forces the composable to run. For example, a stored changed value of 2
                // becomes 3 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The IncreaseWallet and ProfileScreen calls take an extra trailing int argument,
                // passed as 0, which the other two composables do not accept.
                IncreaseWalletKt.IncreaseWallet(navHostController, profileViewModel, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ListOfAccountsKt.ListOfAccounts(navHostController, profileViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProfileScreenKt.ProfileScreen(navHostController, profileViewModel, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProfileScreenKt.UserInfoSection(navHostController, profileViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
