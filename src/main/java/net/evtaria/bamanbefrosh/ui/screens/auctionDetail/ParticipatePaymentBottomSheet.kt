/*
 * Builds the auction participation payment bottom sheet. The sheet collects wallet, gateway and
 * user API state from ParticipatePaymentViewModel and reacts to each status change through its own
 * effect helper. The loading and no-internet flags are MutableState holders created once in the
 * sheet. They are handed down to the helpers and the pay button, so any of them can turn on the
 * spinner or the no-internet sheet. The payment method starts as "wallet" and lives in the sheet,
 * while PaymentMethodSelector reruns its selection effect whenever the amount changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet
import androidx.compose.runtime.collectAsState

/**
 * Lays out the pay and cancel buttons side by side, each taking half the width through weight(1f).
 * Pay depends on showLoading; cancel only calls onDismissRequest.
 */
@Composable
fun ButtonActionPayment(
    viewModel: ParticipatePaymentViewModel,
    navController: NavHostController,
    auctionSlug: String,
    selectedMethod: String,
    onDismissRequest: () -> Unit,
    showLoading: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Button(
            onClick = remember(
                showNoInternetSheet,
                showLoading,
                context,
                selectedMethod,
                viewModel,
                auctionSlug,
                navController
            ) {
                ParticipatePaymentAction(
                    showLoading,
                    context,
                    showNoInternetSheet,
                    selectedMethod,
                    viewModel,
                    auctionSlug,
                    navController
                )
            },
            modifier = Modifier.weight(1f)
        ) {
            // Reading showLoading.value subscribes this button to the flag, so whichever helper
            // sets it swaps the label for a spinner on the next recomposition.
            if (showLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(context.getString(R.string.auction_payment_action))
            }
        }

        TextButton(
            onClick = onDismissRequest,
            modifier = Modifier.weight(1f)
        ) {
            cancelButtonContent(context)
        }
    }
}

/**
 * Hosts the payment flow in a modal sheet; hiltViewModel supplies the view model unless a caller
 * passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParticipatePaymentBottomSheet(
    viewModel: ParticipatePaymentViewModel = hiltViewModel(),
    navController: NavHostController,
    auctionSlug: String,
    onDismissRequest: () -> Unit,
    onSubmit: () -> Unit
) {
    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered, so the chosen method survives recompositions of the sheet; it starts as
    // "wallet".
    val paymentMethod = remember { mutableStateOf("wallet") }

    // Each collectAsState read recomposes the sheet whenever that flow emits.
    val wallet by viewModel.getWalletApi.collectAsState()
    val gateway by viewModel.getGatewayApi.collectAsState()
    val user by viewModel.getUserApi.collectAsState()

    // Passed down as MutableState holders rather than plain values, so the effect helpers and the
    // pay button can write them.
    val showLoading = remember { mutableStateOf(false) }
    val showNoInternetSheet = remember { mutableStateOf(false) }

    if (showNoInternetSheet.value)
        NoInternetBottomSheet(
            context = context,
            onRetry = { showNoInternetSheet.value = false },
            onDismiss = { showNoInternetSheet.value = false },
            isVisible = false
        )

    // Handle wallet response
    LaunchedEffect(wallet.status) {
        // Keyed on status only, so this runs once on first composition and restarts only when the
        // status changes. A new response carrying the same status does not run walletEffect again.
        walletEffect(
            wallet,
            context,
            viewModel,
            navController,
            showLoading,
            showNoInternetSheet
        )
    }

    // Handle gateway response
    LaunchedEffect(gateway.status) { gatewayEffect(gateway, context, showLoading, showNoInternetSheet) }

    // Of the three effects, only userEffect receives onSubmit.
    LaunchedEffect(user.status) { userEffect(user, context, showLoading, showNoInternetSheet, onSubmit) }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // The content builder returns a function that is applied to the sheet's ColumnScope
        // through (this), so its content composes inside the sheet's column.
        ParticipatePaymentBottomSheetContent(
            context, paymentMethod,
            viewModel, navController,
            auctionSlug, onDismissRequest,
            showLoading, showNoInternetSheet
        )(this)
    }
}

@Composable
fun PaymentMethodSelector(
    selectedMethod: String,
    amount: Double,
    onSelect: (String) -> Unit,
) {
    val context = LocalContext.current
    // Only a positive amount counts: 0.0 gives false, 12.5 gives true, and a negative amount gives
    // false.
    val hasAmount = amount > 0
    // Reruns only when amount changes. selectedMethod and hasAmount are captured as they were at
    // that composition, so a change of selection alone does not restart the effect.
    LaunchedEffect(amount) {
        PaymentMethodSelectorEffect(
            hasAmount,
            selectedMethod,
            onSelect
        )()
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The builder returns a function that is applied to the Card's ColumnScope, the same
        // pattern the sheet uses.
        PaymentMethodSelectorContent(context, hasAmount, onSelect, selectedMethod, amount)(this)
    }
}
