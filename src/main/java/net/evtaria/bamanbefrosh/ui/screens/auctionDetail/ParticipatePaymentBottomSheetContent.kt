/*
 * Wraps the participation payment sheet body in the app theme so that a host can call it with a
 * ColumnScope receiver. The constructor holds the context, the shared mutable states, the view
 * model and the navigation controller, and invoke passes all of them unchanged to
 * ParticipatePaymentBottomSheetInnerContent.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

internal class ParticipatePaymentBottomSheetContent(
    private val context: Context,
    private val paymentMethod: MutableState<String>,
    private val viewModel: ParticipatePaymentViewModel,
    private val navController: NavHostController,
    private val auctionId: String,
    private val onBack: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        bamanbefroshTheme(false) {
            // A new inner-content object is built and invoked on every recomposition. It holds no
            // remembered state, so the shared MutableState fields are what keep the sheet's state
            // between recompositions.
            ParticipatePaymentBottomSheetInnerContent(
                context = context,
                paymentMethod = paymentMethod,
                viewModel = viewModel,
                navController = navController,
                auctionId = auctionId,
                onBack = onBack,
                isLoading = isLoading,
                errorMessage = errorMessage,
            )()
        }
    }
}
