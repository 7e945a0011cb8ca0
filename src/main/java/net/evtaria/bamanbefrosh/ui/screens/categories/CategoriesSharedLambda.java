/*
 * Re-runs one of three composables when Compose restarts a recompose scope, holding six captured
 * arguments in generic fields whose meaning depends on the variant. The Function-typed constructor
 * serves 0 for CategoriesModalBottomSheet and any other value for CitiesItem. The String
 * constructor always sets variant 1 for TransactionsItem. invoke casts each field to the type its
 * target expects and adds the Composer and the forced changed bits.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.evtaria.bamanbefrosh.data.model.DataCities;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsItemKt;
import net.evtaria.bamanbefrosh.ui.screens.provinces.CitiesModalBottomSheetKt;

/** Recomposition callback shared by several composables; {@code variant} selects which one. */
public final class CategoriesSharedLambda implements Function2 {
    public final int variant;
    /**
     * In variant 1 this holds the Double given as the second constructor parameter. Fields are
     * named by the slot each call reads, not by constructor order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changed;

    public CategoriesSharedLambda(Object first, Object second, Object third, Function0 fourth, Function1 fifth, Function1 sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // As in every case, the flags passed on are the captured changed value with its
                // lowest bit forced on, so 4 becomes 5, and the incoming flags argument is only
                // cast.
                CategoriesModalBottomSheetKt.CategoriesModalBottomSheet((CategoriesViewModel) this.first, (NavHostController) this.second, (String) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Arguments run third, first, second, matching how the String constructor stored
                // them. Reading the slots in another order would throw ClassCastException on the
                // Double.
                TransactionsItemKt.TransactionsItem((String) this.third, (Double) this.first, (String) this.second, (String) this.fourth, (String) this.fifth, (String) this.sixth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Reached for every variant other than 0 and 1, so first must hold a DataCities
                // and second a CoroutineScope.
                CitiesModalBottomSheetKt.CitiesItem((DataCities) this.first, (CoroutineScope) this.second, (SheetState) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Each value goes into the slot the variant 1 call reads, so the leading String lands in third
     * and the Double in first.
     */
    public CategoriesSharedLambda(String third, Double first, String second, String fourth, String fifth, String sixth, int changed) {
        this.variant = 1;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }
}
