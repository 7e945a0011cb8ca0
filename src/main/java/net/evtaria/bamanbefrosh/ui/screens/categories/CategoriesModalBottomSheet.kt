/*
 * Shows a fully expanded modal bottom sheet listing the categories that CategoriesViewModel loads
 * for one parent id. On entering composition it checks the network through SessionManager: with no
 * network it raises showNoInternetSheet, otherwise it asks the view model to load. The sheet body
 * follows the view model state's status, showing a spinner, an error text with a retry button, or
 * a lazy list of CategoriesItem rows. Each row gets the sheet's own coroutine scope, sheet state,
 * dismiss callback and no-internet flag, and hands them to a CategoryClickHandler. The one
 * remembered flag is shared by the sheet, both retry paths and every row.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Categories
import net.evtaria.bamanbefrosh.data.model.DataCategories
import net.evtaria.bamanbefrosh.ui.screens.adDetail.FlagSetterAction
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsActionHandler
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * One clickable category row, with a chevron at the start and the title aligned to the end. A
 * click is delegated to a CategoryClickHandler built from every parameter, and the categories
 * value may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoriesItem(
    categories: DataCategories?,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    viewModel: CategoriesViewModel,
    navController: NavHostController,
    showNoInternetSheet: MutableState<Boolean>,
    catTitle: (String) -> Unit,
    catSlug: (String) -> Unit,
) {
    val context = LocalContext.current
    // The padding comes before the background, so the 8dp gap below each row stays outside the
    // white rounded card.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp)
        .background(
            color = Color.White,
            shape = RoundedCornerShape(8.dp)
        )
    // A new handler object is built on each recomposition. It receives the same scope, sheet state
    // and dismiss callback that the enclosing sheet uses.
    Row(modifier = modifier.clickable(onClick = CategoryClickHandler(categories, context, showNoInternetSheet, viewModel, navController, catTitle, catSlug, scope, sheetState, onDismissRequest)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Image(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = "Chevron",
            modifier = Modifier.padding(8.dp)
        )
        // If categories or its title is null, toString on the null gives the literal text "null".
        // The weight of 1f lets the text take all the width left after the chevron.
        Text(
            text = categories?.title.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(weight = 1f),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoriesModalBottomSheet(
    viewModel: CategoriesViewModel,
    navController: NavHostController,
    parentId:String,
    onDismissRequest: () -> Unit,
    catTitle: (String) -> Unit,
    catSlug: (String) -> Unit

) {
    val context = LocalContext.current
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable's time in composition and is passed down to every row.
    val scope = rememberCoroutineScope()
    // Reading state.value below subscribes this composable, so each new state from the view model
    // triggers a recomposition.
    val state = viewModel.state.collectAsState()
    // Being remembered, the flag survives recomposition. It is the same MutableState object handed
    // to NoInternetBottomSheet, the retry handlers and each row, so any of them can raise or clear
    // it.
    val showNoInternetSheet = remember { mutableStateOf(false) }

    // The no-internet sheet is composed only while the flag is true. Its retry clears the flag
    // before running AuctionsActionHandler with this parentId, and its dismiss goes through
    // FlagSetterAction.
    if (showNoInternetSheet.value) {
        NoInternetBottomSheet(
            context = context,
            onRetry = { showNoInternetSheet.value = false; AuctionsActionHandler(context, showNoInternetSheet, viewModel, parentId, navController).invoke() },
            onDismiss = { FlagSetterAction(showNoInternetSheet, 22).invoke() },
            isVisible = true
        )
    }

    // The constant key runs this block once, when the sheet enters composition. Recomposition does
    // not rerun it, and a later change of parentId does not either.
    LaunchedEffect(key1 = true) {
        if (!SessionManager(context).isNetworkAvailable()) showNoInternetSheet.value = true
        else {viewModel.loadDataCategories(navController, parentId)}
    }
    // Passing onDismissRequest here means a swipe down or a tap on the scrim calls the caller's
    // callback.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        bamanbefroshTheme(false) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The close icon calls the callback at once, without first waiting for
                    // sheetState to finish hiding.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Ic Close",
                        modifier = Modifier
                            .clickable { onDismissRequest.invoke() },
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                    Text(
                        text = ContextCompat.getString(context, R.string.all_categories),
                        modifier = Modifier
                            .weight(weight = 1f)
                            .padding(bottom = 24.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                when (state.value.status) {
                    Status.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(16.dp)
                                .size(24.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 2.dp
                        )
                    }

                    Status.ERROR -> {
                        // If the error state carries no message, a generic string resource is
                        // shown instead.
                        val errorMessage = state.value.message ?: ContextCompat.getString(context, R.string.an_unexpected_error_occurred)
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(errorMessage, modifier = Modifier.align(Alignment.CenterHorizontally), color = Color.Red)
                            // This retry builds the same AuctionsActionHandler as the no-internet
                            // retry, but it does not touch the flag first.
                            IconButton(
                                onClick = { AuctionsActionHandler(context, showNoInternetSheet, viewModel, parentId, navController).invoke() },
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            ) {
                               Icon(
                                    painter = painterResource(id = R.drawable.ic_restart),
                                    contentDescription = "Ic Close",
                                    tint = MaterialTheme.colorScheme.onBackground,
                                )
                            }
                        }
                    }

                    Status.SUCCESS -> {
                        // The safe cast yields an empty list when data is not a Categories or its
                        // data is null. The LazyColumn then shows no rows and no empty-state text.
                        val categoriesList =
                            (state.value.data as? Categories)?.data ?: emptyList()
                        LazyColumn {
                            // This composes one CategoriesItem per entry. No key is given, so list
                            // items are identified by their position.
                            items(categoriesList) { item ->
                                CategoriesItem(
                                    categories = item,
                                    scope = scope,
                                    sheetState = sheetState,
                                    onDismissRequest = onDismissRequest,
                                    viewModel = viewModel,
                                    navController = navController,
                                    showNoInternetSheet = showNoInternetSheet,
                                    catTitle = catTitle,
                                    catSlug = catSlug
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}
