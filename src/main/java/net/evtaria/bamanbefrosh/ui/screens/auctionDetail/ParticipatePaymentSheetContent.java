/*
 * Replays ButtonActionPayment with the payment view model, navigation controller, title, selected
 * type and selection callback when its Compose scope restarts. selectedType is a plain String
 * fixed at construction. selectedState and errorState, by contrast, are live holders, so a restart
 * keeps the old type string but sees the current contents of both states.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ButtonActionPayment. selectedState and errorState are shared holders that the
 * body may write to, and callers observe them.
 */
public final class ParticipatePaymentSheetContent implements Function2 {
    public final ParticipatePaymentViewModel viewModel;
    public final NavHostController navController;
    public final String title;
    /**
     * Passed as the fourth argument to ButtonActionPayment. The field is final, so a different
     * type needs a new instance.
     */
    public final String selectedType;
    public final Function0 onSelect;
    public final MutableState selectedState;
    public final MutableState errorState;
    public final int flags;

    public ParticipatePaymentSheetContent(ParticipatePaymentViewModel participatePaymentViewModel, NavHostController navHostController, String str, String str2, Function0 function0, MutableState mutableState, MutableState mutableState2, int i) {
        this.viewModel = participatePaymentViewModel;
        this.navController = navHostController;
        this.title = str;
        this.selectedType = str2;
        this.onSelect = function0;
        this.selectedState = mutableState;
        this.errorState = mutableState2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 forces the replayed call to run instead of being skipped for unchanged inputs. The
        // second invoke argument is not used beyond unboxing.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MutableState mutableState = this.selectedState;
        MutableState mutableState2 = this.errorState;
        ParticipatePaymentBottomSheetKt.ButtonActionPayment(this.viewModel, this.navController, this.title, this.selectedType, this.onSelect, mutableState, mutableState2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
