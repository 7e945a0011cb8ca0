/*
 * Runs one of five click or retry actions chosen by kind, using generic fields whose types depend
 * on that kind. The general constructor takes kind explicitly, and the other two fix kind to 1 and
 * 3 and place their arguments in the matching fields. Each branch casts the fields back, then
 * updates Compose state, a view model flow or both, and may start a load. A field given the wrong
 * type for its kind throws ClassCastException when invoke runs.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.evtaria.bamanbefrosh.data.model.DataPropertiesData;
import net.evtaria.bamanbefrosh.data.model.Options;
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel;
import net.evtaria.bamanbefrosh.utlis.SessionManager;

public final class AuctionsActionHandler implements Function0 {
    /**
     * Kind 0 reloads auctions, 1 loads categories, 2 applies a chosen option and 3 loads the next
     * transactions page. Any other value reloads user data.
     */
    public final int kind;
    public final Object subject;
    /**
     * Every branch reads or writes this state, and its meaning depends on kind: a flag for 0 and
     * 1, a label for 2, a search query for 3 and text cleared to "" otherwise.
     */
    public final MutableState state;
    public final Object viewModel;
    public final Object target;
    public final Object navController;

    /**
     * Used for kind 0, kind 2 and the default branch. Note the argument order: state, subject,
     * target, viewModel, navController, kind.
     */
    public AuctionsActionHandler(MutableState mutableState, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.state = mutableState;
        this.subject = obj;
        this.target = obj2;
        this.viewModel = obj3;
        this.navController = obj4;
    }

    public AuctionsActionHandler(Context context, MutableState mutableState, CategoriesViewModel categoriesViewModel, String str, NavHostController navHostController) {
        this.kind = 1;
        this.subject = context;
        this.state = mutableState;
        this.viewModel = categoriesViewModel;
        this.target = str;
        this.navController = navHostController;
    }

    /**
     * The two State arguments go into subject and target. Kind 3 reads them as two Boolean
     * conditions.
     */
    public AuctionsActionHandler(State state, State state2, TransactionsViewModel transactionsViewModel, MutableState mutableState, NavHostController navHostController) {
        this.kind = 3;
        this.subject = state;
        this.target = state2;
        this.viewModel = transactionsViewModel;
        this.state = mutableState;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        switch (this.kind) {
            case 0:
                AuctionsViewModel auctionsViewModel = (AuctionsViewModel) this.subject;
                String str = (String) this.target;
                String str2 = (String) this.viewModel;
                NavHostController navHostController = (NavHostController) this.navController;
                MutableState mutableState = this.state;
                // Sets state to false, then marks the view model as loading, then requests
                // auctions with 12 and the page the view model currently holds. target and
                // viewModel carry the two String arguments for that request.
                mutableState.setValue(bool);
                Boolean bool2 = Boolean.TRUE;
                auctionsViewModel.isLoading().setValue(bool2);
                auctionsViewModel.loadDataAuctions(12, (Integer) auctionsViewModel.getPage().getValue(), str, str2, navHostController);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.subject;
                CategoriesViewModel categoriesViewModel = (CategoriesViewModel) this.viewModel;
                String str3 = (String) this.target;
                NavHostController navHostController2 = (NavHostController) this.navController;
                MutableState mutableState2 = this.state;
                // Categories load only when SessionManager reports a network. When offline, state
                // is set to true and no request starts.
                if (new SessionManager(context).isNetworkAvailable()) {
                    categoriesViewModel.loadDataCategories(navHostController2, str3);
                } else {
                    mutableState2.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                Options options = (Options) this.subject;
                MutableState mutableState3 = (MutableState) this.target;
                Function2 function2 = (Function2) this.viewModel;
                DataPropertiesData dataPropertiesData = (DataPropertiesData) this.navController;
                MutableState mutableState4 = this.state;
                // A null label, key or value becomes "", so neither state nor the callback
                // receives null. target's state is set to false before the callback receives the
                // key and value.
                String label = options.getLabel();
                if (label == null) {
                    label = "";
                }
                mutableState4.setValue(label);
                mutableState3.setValue(bool);
                String key = dataPropertiesData.getKey();
                if (key == null) {
                    key = "";
                }
                String value = options.getValue();
                function2.invoke(key, value != null ? value : "");
                return Unit.INSTANCE;
            case 3:
                State state = (State) this.subject;
                State state2 = (State) this.target;
                TransactionsViewModel transactionsViewModel = (TransactionsViewModel) this.viewModel;
                NavHostController navHostController3 = (NavHostController) this.navController;
                // Loads only when subject's state is false and target's state is true. For
                // example, page 2 becomes 3, the second flag is set to true, and loadDataAds
                // receives 3, read back from the flow after the increment.
                if (!(Boolean) state.getValue() && (Boolean) state2.getValue()) {
                    MutableStateFlow secondFlagStateFlow = transactionsViewModel.getSecondFlagStateFlow();
                    MutableStateFlow pageStateFlow = transactionsViewModel.getPageStateFlow();
                    secondFlagStateFlow.setValue(Boolean.TRUE);
                    pageStateFlow.setValue(((Number) pageStateFlow.getValue()).intValue() + 1);
                    Object value2 = pageStateFlow.getValue();
                    MutableState mutableState5 = this.state;
                    // A blank search query is sent as null
                    transactionsViewModel.loadDataAds(12, (Integer) value2,
                            StringsKt.isBlank((CharSequence) mutableState5.getValue()) ? null : (String) mutableState5.getValue(), navHostController3);
                }
                return Unit.INSTANCE;
            default:
                Context context2 = (Context) this.subject;
                MutableState mutableState6 = (MutableState) this.target;
                SplashViewModel splashViewModel = (SplashViewModel) this.viewModel;
                NavHostController navHostController4 = (NavHostController) this.navController;
                MutableState mutableState7 = this.state;
                // The default branch clears state to "" before checking the network, so the text
                // is emptied even when offline. When offline it sets target's state to true
                // instead of calling loadDataUser.
                mutableState7.setValue("");
                if (new SessionManager(context2).isNetworkAvailable()) {
                    splashViewModel.loadDataUser(navHostController4);
                } else {
                    mutableState6.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
