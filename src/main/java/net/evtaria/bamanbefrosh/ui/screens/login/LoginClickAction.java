/*
 * Login button handler: it checks connectivity through a new SessionManager and then either starts
 * a login through LoginViewModel with the current username and password or flags a network error.
 * It only writes UI state and hands the login itself to the view model, returning Unit either way.
 */
package net.evtaria.bamanbefrosh.ui.screens.login;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.utlis.SessionManager;

public final class LoginClickAction implements Function0
{
    public final Context context;
    public final MutableState networkErrorState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final LoginViewModel viewModel;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final NavHostController navController;
    
    public LoginClickAction(final Context context, final MutableState networkErrorState, final MutableState errorState, final MutableState loadingState, final LoginViewModel viewModel, final MutableState usernameState, final MutableState passwordState, final NavHostController navController) {
        this.context = context;
        this.networkErrorState = networkErrorState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.navController = navController;
    }
    
    @Override
    public final Unit invoke() {
        if (new SessionManager(this.context).isNetworkAvailable()) {
            // The old error is cleared and the loading flag raised before the login call, so the
            // screen shows a fresh attempt; nothing in this method resets loading afterward.
            this.errorState.setValue(null);
            this.loadingState.setValue(Boolean.TRUE);
            // Values are cast to String as stored; a null in either state is passed through as
            // null.
            this.viewModel.login((String)this.usernameState.getValue(), (String)this.passwordState.getValue(), this.navController);
        }
        else {
            // Offline: only the network-error flag changes; the error and loading states keep
            // their values and no login starts.
            this.networkErrorState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
