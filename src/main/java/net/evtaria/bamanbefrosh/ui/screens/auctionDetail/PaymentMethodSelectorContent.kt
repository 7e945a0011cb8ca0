/*
 * Draws a payment-method picker with a title, a wallet option that shows the wallet balance, and a
 * bank-transfer option. The class keeps no choice of its own. The caller passes the current choice
 * in paymentMethod and gets taps back through onSelect as "wallet" or "bank", so it must recompose
 * with the new paymentMethod for the radio buttons to move. The selected flag gates only the
 * wallet option, while bank transfer stays tappable.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * context supplies the string resources, amount is the balance shown beside the wallet option, and
 * selected decides whether the wallet option accepts taps.
 */
class PaymentMethodSelectorContent(
    private val context: Context,
    private val selected: Boolean,
    private val onSelect: (String) -> Unit,
    private val paymentMethod: String,
    private val amount: Double
) {

    /**
     * Declared as an operator so an instance can be called like a function from inside a Column's
     * content lambda.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title fills the full width, so TextAlign.End places it against the trailing edge
            // rather than centring it.
            Text(
                text = context.getString(R.string.payment_method),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                textAlign = TextAlign.End,
                color = MaterialTheme.colorScheme.onBackground
            )

            // With selected = false this row ignores taps and the radio button below is disabled,
            // so "wallet" can never be reported. With true, a tap anywhere on the row reports it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = selected,
                        onClick = { onSelect("wallet") }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this group all the width left after the 4dp spacer and the 24dp
                // radio button, and Arrangement.End packs the labels up against the button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These five Texts render in order as an opening parenthesis, currency name,
                    // formatted amount, wallet label and closing parenthesis, with 2dp after the
                    // currency name.
                    Text(
                        text = "(",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = Utility.getCurrencyName(),
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(end = 2.dp)
                    )
                    Text(
                        text = Utility.formatNumber(amount),
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = context.getString(R.string.wallet),
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = ")",
                        style = MaterialTheme.typography.labelSmall
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        text = context.getString(R.string.deposit_wallet),
                        style = MaterialTheme.typography.labelLarge,
                        textAlign = TextAlign.End
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))
                // The button is checked only when paymentMethod is exactly "wallet". The tap
                // handler checks selected again, on top of enabled.
                RadioButton(
                    selected = paymentMethod == "wallet",
                    onClick = { if (selected) onSelect("wallet") },
                    enabled = selected,
                    modifier = Modifier.size(24.dp)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Unlike the wallet row, this row takes no enabled flag, so a tap always reports
            // "bank".
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { onSelect("bank") }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label take the width left by the spacer and radio button,
                // and TextAlign.End pushes its text toward the button.
                Text(
                    text = context.getString(R.string.bank_transfer),
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                Spacer(modifier = Modifier.width(4.dp))
                // The button is checked only for "bank". Any other value, such as an empty string,
                // leaves both buttons unchecked.
                RadioButton(
                    selected = paymentMethod == "bank",
                    onClick = { onSelect("bank") },
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
