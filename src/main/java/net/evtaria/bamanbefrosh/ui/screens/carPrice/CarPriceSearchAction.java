/*
 * Builds a no-argument action that reloads car prices for a query after a network check, with two
 * behaviours chosen by which constructor runs. Both call the view model's loadDataCarPrice with
 * the fixed arguments 20 and 1, the query text and the navigation controller. Both also write a
 * Boolean into the shared no-connection state.
 */
package net.evtaria.bamanbefrosh.ui.screens.carPrice;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import net.evtaria.bamanbefrosh.utlis.SessionManager;

public final class CarPriceSearchAction implements Function0 {
    public final int variant;
    public final Context context;
    public final MutableState noConnectionState;
    public final CarPriceViewModel viewModel;
    public final String query;
    public final NavHostController navController;

    /**
     * Parameter order tells the two constructors apart: Context first gives variant 1, and
     * MutableState first gives variant 0.
     */
    public CarPriceSearchAction(Context context, MutableState mutableState, CarPriceViewModel carPriceViewModel, String query, NavHostController navHostController) {
        this.variant = 1;
        this.noConnectionState = mutableState;
        this.context = context;
        this.query = query;
        this.viewModel = carPriceViewModel;
        this.navController = navHostController;
    }

    public CarPriceSearchAction(MutableState mutableState, Context context, String query, CarPriceViewModel carPriceViewModel, NavHostController navHostController) {
        this.variant = 0;
        this.noConnectionState = mutableState;
        this.context = context;
        this.query = query;
        this.viewModel = carPriceViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is cleared before the network check, so an offline call in this
                // variant leaves it false and loads nothing.
                this.noConnectionState.setValue(Boolean.FALSE);
                if (new SessionManager(this.context).isNetworkAvailable()) {
                    String query = this.query;
                    // The comparison ignores case, so "Nothing" or "NOTHING" also load with an
                    // empty query. A null query is not equal and goes to the else branch, where
                    // String.valueOf turns it into "null".
                    boolean isNothing = StringsKt.equals(query, "nothing", true);
                    CarPriceViewModel carPriceViewModel = this.viewModel;
                    NavHostController navHostController = this.navController;
                    if (isNothing) {
                        carPriceViewModel.loadDataCarPrice(20, 1, "", navHostController);
                    } else {
                        carPriceViewModel.loadDataCarPrice(20, 1, String.valueOf(query), navHostController);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Unlike variant 0, this path sets the flag true when offline. It also passes the
                // query through without the "nothing" check, so "nothing" is sent as typed.
                if (!new SessionManager(this.context).isNetworkAvailable()) {
                    this.noConnectionState.setValue(Boolean.TRUE);
                } else {
                    CarPriceViewModel carPriceViewModel2 = this.viewModel;
                    String queryText = String.valueOf(this.query);
                    NavHostController navHostController2 = this.navController;
                    carPriceViewModel2.loadDataCarPrice(20, 1, queryText, navHostController2);
                }
                return Unit.INSTANCE;
        }
    }
}
