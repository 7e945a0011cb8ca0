/*
 * Packages the bid-entry sheet's inputs into one object and renders them later inside a column.
 * All values are fixed at construction and forwarded unchanged to
 * ParticipateInAuctionBottomSheetContent, wrapped in the app theme.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

/**
 * The three MutableState fields are held by reference, so edits made inside the sheet to the
 * amount, submit flag or error reach whoever created them.
 */
class ParticipateInAuctionBottomSheetModalContent(
    private val context: Context,
    private val minBid: Double,
    private val maxBid: Double,
    private val amountState: MutableState<String>,
    private val viewModel: ParticipateInAuctionViewModel,
    private val navController: NavHostController,
    private val auctionId: String,
    private val onDismiss: () -> Unit,
    private val submitState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val bidStep: Double
) {
    /**
     * As a ColumnScope extension operator, this can be called only with a ColumnScope receiver in
     * scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // The bottom sheet is always shown in the light theme
        bamanbefroshTheme(false) {
            // Arguments pass through one-to-one by name, so a new sheet parameter needs a matching
            // constructor field.
            ParticipateInAuctionBottomSheetContent(
                context = context,
                minBid = minBid,
                maxBid = maxBid,
                amountState = amountState,
                viewModel = viewModel,
                navController = navController,
                auctionId = auctionId,
                onDismiss = onDismiss,
                submitState = submitState,
                errorState = errorState,
                bidStep = bidStep
            )
        }
    }
}
