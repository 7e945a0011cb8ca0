/*
 * Draws a white card with the user's wallet balance: a wallet icon, a centred title, and a tinted
 * badge showing the currency name followed by the formatted balance. Strings are looked up through
 * the Context given to the constructor. The balance is read from G.user each time the card
 * composes. If either the user or its walletBalance is null, 0.0 is shown instead.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

class InventoryWalletCard(private val context: Context) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // fillMaxWidth together with CenterHorizontally centres every child across the full card
        // width, not just across the widest child.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_wallet),
                contentDescription = "Wallet Image",
                modifier = Modifier.padding(top = 16.dp, bottom = 12.dp)
            )

            // ContextCompat.getString resolves the title through the stored context, not through
            // Compose's own resource lookup.
            Text(
                ContextCompat.getString(context, R.string.profile_inventory_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )

            // A zero-size Spacer with 4 dp of bottom padding puts a 4 dp gap between the title and
            // the badge.
            Spacer(modifier = Modifier.padding(bottom = 4.dp))

            // Background comes before padding, so the tinted fill also covers the 8 dp side
            // padding and the 2 dp top and bottom padding, and the text sits inside the badge.
            // wrapContentWidth keeps the badge only as wide as its contents.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .background(MaterialTheme.colorScheme.onTertiary)
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val currencyName = "${Utility.getCurrencyName()}"
                Text(
                    text = currencyName,
                    color = MaterialTheme.colorScheme.tertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )

                Spacer(modifier = Modifier.width(2.dp))

                // The elvis fallback means a missing user or balance becomes formatNumber(0.0) and
                // does not fail. titleLarge makes the amount stand out next to the titleSmall
                // currency name.
                Text(
                    text = Utility.formatNumber(G.user?.walletBalance?.raw ?: 0.0),
                    color = MaterialTheme.colorScheme.tertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Leaves 16 dp of white space under the badge, inside the card.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
        }

    }

}
