/*
 * Captures every argument of ShowTransaction so Compose can restart that composable later as a
 * (Composer, Int) -> Unit function. On each invoke it forwards, in the same order, the saved
 * navigation controller and transaction. It also passes the two visibility booleans, the back
 * callback, the view model, the context and the two MutableStates, plus the restarting composer.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.Transactions;

public final class TransactionsScreenComposable implements Function2 {
    public final Context context;
    public final MutableState firstState;
    /**
     * The change mask recorded from the original call; it is reused on every restart.
     */
    public final int flags;
    public final Function0 onBack;
    public final MutableState secondState;
    public final boolean showFirst;
    public final boolean showSecond;
    public final Transactions transaction;
    public final TransactionsViewModel viewModel;
    public final NavHostController navController;

    /**
     * All values are fixed at construction, so a restart reuses these same objects rather than
     * reading new ones.
     */
    public TransactionsScreenComposable(NavHostController navController, Transactions transaction, boolean showFirst, boolean showSecond, Function0 onBack, TransactionsViewModel viewModel, Context context, MutableState firstState, MutableState secondState, int flags) {
        this.navController = navController;
        this.transaction = transaction;
        this.showFirst = showFirst;
        this.showSecond = showSecond;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Int argument is ignored. Bit 0 is set on the saved mask so the restart
        // counts as forced; for example, a mask of 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TransactionsScreenKt.ShowTransaction(this.navController, this.transaction, this.showFirst, this.showSecond, this.onBack, this.viewModel, this.context, this.firstState, this.secondState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
