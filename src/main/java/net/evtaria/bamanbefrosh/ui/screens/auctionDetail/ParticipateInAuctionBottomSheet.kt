/*
 * Shows the bottom sheet for placing an auction offer and the button that submits it. The sheet
 * keeps the bid text, a submitting flag and a no-internet flag as local state and passes the same
 * holders into ParticipateInAuctionContent. It follows the view model's participate result and,
 * through a LaunchedEffect keyed on that result, passes each later answer to
 * handleParticipateResult along with those flags. SubmitBidButton builds one
 * ParticipateAmountAction per set of inputs and shows a spinner instead of its label while the
 * submit flag it is given is true.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Offer sheet: current price, minimum bid and deposit rows, the bid field and the submit button.
 * An offer inside [minPrice, maxPrice] is posted; on success the server's message is toasted and
 * [onSubmitted] runs. A null [viewModel] takes the screen's one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParticipateInAuctionBottomSheet(
    viewModel: ParticipateInAuctionViewModel?,
    navController: NavHostController,
    auctionSlug: String,
    minPrice: Double,
    maxPrice: Double,
    maxOffer: Double,
    onDismissRequest: () -> Unit,
    onSubmitted: () -> Unit
) {
    val context = LocalContext.current
    // When the caller passes null, hiltViewModel() resolves the view model from the current
    // ViewModelStoreOwner, so later calls under the same owner get the same instance.
    val vm = viewModel ?: hiltViewModel()
    // The bid text starts empty and is held with remember, so it survives recomposition but is
    // cleared each time the sheet leaves and re-enters composition.
    val bidAmount = remember { mutableStateOf(TextFieldValue("")) }
    val submitting = remember { mutableStateOf(false) }
    val showNoInternetSheet = remember { mutableStateOf(false) }
    // collectAsState() with no initial value exists only for StateFlow, so when the sheet opens
    // this already holds whatever answer the flow kept from an earlier submit.
    val result = vm.getParticipateInAuction.collectAsState()
    // Only answers that arrive while this sheet is open are handled.
    val shownResult = remember { result.value }
    // The effect restarts for every new result value, including once on first composition, when
    // the identity check below skips it.
    LaunchedEffect(result.value) {
        // This is a reference comparison, so only the exact object present at opening is ignored
        // and every object emitted afterwards is handled.
        if (result.value !== shownResult) {
            handleParticipateResult(submitting, showNoInternetSheet, context, result, onSubmitted)
        }
    }
    // This sheet is drawn over the offer sheet, and both of its callbacks only clear the flag.
    if (showNoInternetSheet.value) {
        NoInternetBottomSheet(
            context,
            { showNoInternetSheet.value = false },
            { showNoInternetSheet.value = false },
            true
        )
    }
    // skipPartiallyExpanded opens the sheet fully. A dismiss goes only to the caller; the local
    // state here is not reset by it.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.background
    ) {
        bamanbefroshTheme(false) {
            // The same MutableState holders are passed down, so changes the content makes to the
            // bid, submitting and no-internet flags are seen here.
            ParticipateInAuctionContent(
                context, vm, navController, auctionSlug, bidAmount,
                minPrice, maxPrice, maxOffer,
                onDismissRequest, submitting, showNoInternetSheet
            )
        }
    }
}

/**
 * Submit button of the offer sheet: [ParticipateAmountAction] checks the amount against
 * [minAmount, maxAmount] and posts it; a spinner shows while it is sent.
 */
@Composable
internal fun SubmitBidButton(
    viewModel: ParticipateInAuctionViewModel,
    navController: NavHostController,
    auctionSlug: String,
    bidAmount: MutableState<TextFieldValue>,
    minAmount: Double,
    maxAmount: Double,
    onClose: () -> Unit,
    submitState: MutableState<Boolean>,
    errorState: MutableState<Boolean>
) {
    val context = LocalContext.current
    // The action is rebuilt only when a listed key changes. bidAmount is keyed as its state
    // holder, so typing changes its value but not the key, and the same action is kept.
    val action = remember(bidAmount, minAmount, maxAmount, context, viewModel, auctionSlug, navController) {
        ParticipateAmountAction(
            bidAmount, minAmount, maxAmount, context, errorState, submitState,
            viewModel, auctionSlug, navController
        )
    }
    // Button's onClick takes a () -> Unit, so the action object is used directly as the click
    // handler.
    Button(onClick = action) {
        // Reading submitState.value here makes the button recompose whenever the flag flips.
        if (submitState.value) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(context.getString(R.string.submit))
        }
    }
}
