/*
 * Re-runs CategoriesItem when Compose restarts its recompose scope. The constructor captures the
 * nine arguments the composable takes plus the caller's changed bits. invoke passes them back with
 * the Composer it receives. It has one target, so it needs no variant field.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.evtaria.bamanbefrosh.data.model.DataCategories;

public final class CategoriesSheetLambda implements Function2 {
    public final DataCategories data;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final CategoriesViewModel viewModel;
    public final NavHostController navController;
    public final MutableState selectionState;
    public final Function1 onCategorySelected;
    public final Function1 onSubCategorySelected;
    /**
     * These are the caller's changed bits. invoke ORs in 1 before updateChangedFlags so the
     * restarted call runs as forced; for example, 2 becomes 3.
     */
    public final int changed;

    public CategoriesSheetLambda(DataCategories dataCategories, CoroutineScope coroutineScope, SheetState sheetState, Function0 onDismiss, CategoriesViewModel categoriesViewModel, NavHostController navHostController, MutableState mutableState, Function1 onCategorySelected, Function1 onSubCategorySelected, int changed) {
        this.data = dataCategories;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.viewModel = categoriesViewModel;
        this.navController = navHostController;
        this.selectionState = mutableState;
        this.onCategorySelected = onCategorySelected;
        this.onSubCategorySelected = onSubCategorySelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        DataCategories dataCategories = this.data;
        MutableState mutableState = this.selectionState;
        Function1 onCategorySelected = this.onCategorySelected;
        Function1 onSubCategorySelected = this.onSubCategorySelected;
        Function0 onDismiss = this.onDismiss;
        // The two Function1 handlers share a type, so swapping them here would still compile but
        // would route each selection to the other handler.
        CategoriesModalBottomSheetKt.CategoriesItem(dataCategories, this.scope, this.sheetState, onDismiss, this.viewModel, this.navController, mutableState, onCategorySelected, onSubCategorySelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
