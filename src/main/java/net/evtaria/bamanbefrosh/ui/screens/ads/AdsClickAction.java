/*
 * Bundles three no-argument click handlers into one Function0, chosen by variant, with four
 * untyped slots cast back to their real types in invoke. Variant 0 asks an AdsViewModel to load
 * more ads. Variant 1 clears a text field, hides a panel and reports a property's key with an
 * empty value. Any other variant clears a flag, raises the view model's second flag and reloads
 * the transactions ads for the current page.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.evtaria.bamanbefrosh.data.model.DataPropertiesData;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel;

public final class AdsClickAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Always builds variant 2. The navigation controller goes into third and the second state into
     * fourth, which matches the casts in the default branch.
     */
    public AdsClickAction(MutableState mutableState, TransactionsViewModel transactionsViewModel, MutableState mutableState2, NavHostController navHostController) {
        this.variant = 2;
        this.first = mutableState;
        this.second = transactionsViewModel;
        this.fourth = mutableState2;
        this.third = navHostController;
    }

    /**
     * Used for variants 0 and 1. The slot types must match that variant's casts, or invoke throws
     * ClassCastException.
     */
    public AdsClickAction(Object obj, Object obj2, Object obj3, Serializable serializable, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = serializable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((AdsViewModel) this.first).loadMore((Context) this.second, (NavHostController) this.third, (String) this.fourth);
                return Unit.INSTANCE;
            case 1:
                MutableState textState = (MutableState) this.first;
                MutableState visibleState = (MutableState) this.second;
                Function2 onSelect = (Function2) this.third;
                DataPropertiesData property = (DataPropertiesData) this.fourth;
                textState.setValue("");
                visibleState.setValue(Boolean.FALSE);
                String key = property.getKey();
                // A null key is sent as an empty string, so the callback never receives null.
                onSelect.invoke(key == null ? "" : key, "");
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.first;
                TransactionsViewModel transactionsViewModel = (TransactionsViewModel) this.second;
                MutableState mutableState2 = (MutableState) this.fourth;
                NavHostController navHostController = (NavHostController) this.third;
                mutableState.setValue(Boolean.FALSE);
                MutableStateFlow mutableStateFlow = transactionsViewModel.getSecondFlagStateFlow();
                mutableStateFlow.setValue(Boolean.TRUE);
                MutableStateFlow mutableStateFlow2 = transactionsViewModel.getPageStateFlow();
                // Requests 12 items for the page held in the flow. Blank search text, such as "
                // ", is passed as null instead of the text.
                transactionsViewModel.loadDataAds(12, (Integer) mutableStateFlow2.getValue(), StringsKt.isBlank((CharSequence) mutableState2.getValue()) ? null : (String) mutableState2.getValue(), navHostController);
                return Unit.INSTANCE;
        }
    }
}
