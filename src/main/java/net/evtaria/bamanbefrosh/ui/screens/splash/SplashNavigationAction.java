/*
 * Runs as a no-argument callback that clears the captured loading state and then, only when
 * SessionManager reports an available network, either navigates to the "login" route or asks
 * SplashViewModel to load user data with the same NavHostController. The needsLogin flag captured
 * at construction picks the branch. Without a network no navigation happens, and the call still
 * returns Unit.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.ui.screens.home.NavigationAction;
import net.evtaria.bamanbefrosh.utlis.SessionManager;

public final class SplashNavigationAction implements Function0 {
    public final MutableState loadingState;
    public final Context context;
    public final boolean needsLogin;
    public final SplashViewModel viewModel;
    public final NavHostController navController;

    public SplashNavigationAction(MutableState mutableState, Context context, boolean needsLogin, SplashViewModel splashViewModel, NavHostController navHostController) {
        this.loadingState = mutableState;
        this.context = context;
        this.needsLogin = needsLogin;
        this.viewModel = splashViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.loadingState;
        Boolean bool = Boolean.FALSE;
        // Cleared before the network check, so the loading flag drops to false even when nothing
        // navigates afterwards.
        mutableState.setValue(bool);
        if (new SessionManager(this.context).isNetworkAvailable()) {
            boolean needsLogin = this.needsLogin;
            SplashViewModel splashViewModel = this.viewModel;
            NavHostController navHostController = this.navController;
            if (needsLogin) {
                final int actionKey = 20;
                // NavigationAction, built from the fixed key 20, serves as the NavOptionsBuilder
                // block for this navigate call.
                navHostController.navigate("login", (kotlin.jvm.functions.Function1) new NavigationAction(actionKey));
            } else {
                splashViewModel.loadDataUser(navHostController);
            }
        }
        return Unit.INSTANCE;
    }
}
