/*
 * Two click handlers in one Function0, chosen by the constructor that built it. Variant 0 closes a
 * dialog state. It then raises an offline flag if SessionManager reports no network, and otherwise
 * asks AuctionsDetailViewModel to load the auction detail. Variant 1 loads the next auctions page
 * only when nothing is loading and the second state allows it: it sets the loading flow and the
 * page number, then calls the view model.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel;
import net.evtaria.bamanbefrosh.utlis.SessionManager;

public final class AuctionDetailClickAction implements Function0 {
    public final int variant;
    // Context for the detail screen, loading state for the auctions list
    public final Object contextOrLoading;
    /**
     * In variant 0 this is the offline flag and is written as a MutableState. In variant 1 it is a
     * Boolean state that must be true before another page loads.
     */
    public final State flagState;
    // AuctionsDetailViewModel for the detail screen, query state for the auctions list
    public final Object viewModelOrQuery;
    public final String text;
    public final NavHostController navController;
    // dialog state for the detail screen, AuctionsViewModel for the auctions list
    public final Object stateOrViewModel;

    public AuctionDetailClickAction(Context context, MutableState mutableState, AuctionsDetailViewModel auctionsDetailViewModel, String str, NavHostController navHostController, MutableState mutableState2) {
        this.variant = 0;
        this.contextOrLoading = context;
        this.flagState = mutableState;
        this.viewModelOrQuery = auctionsDetailViewModel;
        this.text = str;
        this.navController = navHostController;
        this.stateOrViewModel = mutableState2;
    }

    /**
     * Variant 1: state is the loading flag, state2 allows more pages, and state3 holds the query
     * string, which is read only when the click fires.
     */
    public AuctionDetailClickAction(State state, State state2, AuctionsViewModel auctionsViewModel, String str, NavHostController navHostController, State state3) {
        this.variant = 1;
        this.contextOrLoading = state;
        this.flagState = state2;
        this.stateOrViewModel = auctionsViewModel;
        this.text = str;
        this.navController = navHostController;
        this.viewModelOrQuery = state3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.stateOrViewModel).setValue(Boolean.FALSE);
                Context context = (Context) this.contextOrLoading;
                final MutableState mutableState = (MutableState) this.flagState;
                // A new SessionManager is built from the context on every click to check
                // connectivity.
                if (!new SessionManager(context).isNetworkAvailable()) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ((AuctionsDetailViewModel) this.viewModelOrQuery).loadDataDetailAuctions(this.navController, this.text);
                }
                return Unit.INSTANCE;
            default:
                // While loading is true, or while the second flag is false, the click does
                // nothing, which prevents overlapping page requests.
                if (!((Boolean) ((State) this.contextOrLoading).getValue()).booleanValue() && ((Boolean) this.flagState.getValue()).booleanValue()) {
                    AuctionsViewModel auctionsViewModel = (AuctionsViewModel) this.stateOrViewModel;
                    MutableStateFlow mutableStateFlow = auctionsViewModel.isLoading();
                    MutableStateFlow mutableStateFlow2 = auctionsViewModel.getPage();
                    mutableStateFlow.setValue(Boolean.TRUE);
                    // The page moves up by one, for example from 2 to 3. The new value is read
                    // back from the flow for the request of 12 items.
                    int intValue = ((Number) mutableStateFlow2.getValue()).intValue() + 1;
                    mutableStateFlow2.setValue(Integer.valueOf(intValue));
                    auctionsViewModel.loadDataAuctions(12, (Integer) mutableStateFlow2.getValue(), this.text, (String) ((State) this.viewModelOrQuery).getValue(), this.navController);
                }
                return Unit.INSTANCE;
        }
    }
}
