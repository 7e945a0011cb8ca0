/*
 * Checks the typed amount against an inclusive range and, if it fits, either raises the error flag
 * when there is no network or sets loading and asks the view model to submit the offer. For any
 * other input nothing changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

import net.evtaria.bamanbefrosh.utlis.SessionManager

// Validates the entered amount and submits the offer
class ParticipateAmountAction(
    private val amountState: MutableState<TextFieldValue>,
    private val minAmount: Double,
    private val maxAmount: Double,
    private val context: Context,
    private val showErrorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: ParticipateInAuctionViewModel,
    private val auctionSlug: String,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Commas are stripped before parsing, so "1,500,000" becomes 1500000, while empty text,
        // decimals or other characters give null.
        val amount = amountState.value.text.replace(",", "").toLongOrNull()
        // Both bounds are truncated to Long, so a minAmount of 1000.9 makes 1000 the lowest
        // accepted value.
        when {
            // Ensure amount is within the range between minAmount and maxAmount
            amount != null && amount in minAmount.toLong()..maxAmount.toLong() -> {
                if (!SessionManager(context).isNetworkAvailable()) {
                    showErrorState.value = true
                } else {
                    loadingState.value = true
                    viewModel.loadDataOfferAuctions(
                        auctionSlug,
                        amount,
                        navController
                    )
                }
            }
        }
    }
}
