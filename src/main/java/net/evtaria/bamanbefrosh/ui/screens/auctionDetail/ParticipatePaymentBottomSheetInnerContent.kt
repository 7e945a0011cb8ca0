/*
 * Draws the sheet for paying the auction participation fee: a header with a back icon, explanatory
 * text, the fee with its currency, a payment method selector and the pay button. The chosen method
 * lives in the shared paymentMethod state. The selector writes to it through onSelect, and the
 * button reads the same value when it recomposes. isLoading and errorMessage are handed to the
 * button as its loading and no-internet flags. onBack serves both the back icon and the button's
 * dismiss callback, so both paths close the sheet the same way.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

internal class ParticipatePaymentBottomSheetInnerContent(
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
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header with back button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the row width left after the icon, which pushes
                // the icon to the far edge. TextAlign.End places the title text next to the icon.
                Text(
                    text = ContextCompat.getString(context, R.string.title_bottom_sheet_auction_participate),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                )
                // The click calls the same onBack that the button later receives as
                // onDismissRequest.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "Ic Back",
                    modifier = Modifier.clickable { onBack() },
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
            // Strings are read from the passed Context rather than through stringResource, so they
            // use that Context's resources and configuration.
            Text(
                text = context.getString(R.string.text_payment_receive_after_participate),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
            // Color.Unspecified leaves the drawable's own colours untinted, and fillMaxWidth
            // centres the image across the sheet.
            Icon(
                painter = painterResource(id = R.drawable.ic_avatar_payment),
                contentDescription = "Avatar Payment",
                tint = Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            )

            Text(
                text = context.getString(R.string.text_price_participate),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            )
            // Participation price with its currency
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp)
                    .background(MaterialTheme.colorScheme.onTertiary),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The currency name comes first in the row, so it shows on the start side of the
                // amount.
                Text(
                    text = Utility.getCurrencyName(),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.tertiary,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(end = 2.dp),
                )
                // If settings, its data or the price is null, the fee is formatted from 0.0, so
                // the row still shows a number.
                Text(
                    text = Utility.formatNumber(G.settings?.data?.auctionParticipatePrice ?: 0.0),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.tertiary,
                )
            }
            // The wallet balance shown next to the wallet option falls back to 0.0 when there is
            // no user or no balance.
            PaymentMethodSelector(
                selectedMethod = paymentMethod.value,
                amount = G.user?.walletBalance?.raw ?: 0.0,
                onSelect = { method -> paymentMethod.value = method },
            )
            // auctionId is passed as the slug. selectedMethod is read at composition, so each
            // selection change recomposes the button with the new method.
            ButtonActionPayment(
                viewModel = viewModel,
                navController = navController,
                auctionSlug = auctionId,
                selectedMethod = paymentMethod.value,
                onDismissRequest = onBack,
                showLoading = isLoading,
                showNoInternetSheet = errorMessage,
            )
        }
    }
}
