/*
 * Renders one transaction as a white, rounded card. A top row shows the currency name and the
 * formatted amount, then a pill whose label, background, icon and tint depend on whether the type
 * is exactly "income". Below it come an optional trace-number line, the date and an optional error
 * section. The trace number and error are hidden only when they equal the literal text "null", so
 * callers pass that string rather than a Kotlin null to leave those parts out.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

@Composable
fun TransactionsItem(
    title: String, amount: Double?, type: String, date: String, traceNumber: String, error: String
) {
    // The context is used only to read the track_id and errorText string resources further down.
    val context = LocalContext.current
    val roundedShape = RoundedCornerShape(8.dp)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    val cardColors = CardDefaults.cardColors(containerColor = Color.White)
    // The outer padding is 16dp on top and 8dp at the bottom, so cards stacked one under another
    // sit 24dp apart (8 plus 16).
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        shape = roundedShape,
        colors = cardColors,
        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The currency name is drawn before the amount, with a 2dp gap to its right.
                val currencyName = Utility.getCurrencyName()
                Text(
                    text = currencyName,
                    modifier = Modifier.padding(end = 2.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
                // A null amount falls back to 0.0, so the row still shows a formatted number
                // instead of leaving the slot empty.
                val formatAmount = Utility.formatNumber(amount?.toDouble() ?: 0.0)
                Text(
                    text = formatAmount,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The weighted spacer takes all leftover width in the row, which pushes the pill
                // to the trailing edge whatever the amount's length.
                Spacer(modifier = Modifier.weight(1f))
                // Only an exact, case-sensitive "income" gets the green background. Any other
                // type, such as "Income" or an empty string, gets the grey pill.
                Row(
                    modifier = Modifier
                        .background(
                            if (type == "income") Color(0xFFA7F0BA) else Color(0xFFE0E0E0),
                            RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        color = if (type == "income") MaterialTheme.colorScheme.tertiary
                        else MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The icon follows the same income test as the pill: the circle drawable with
                    // tertiary tint for income, the ellipse with onSurface tint otherwise.
                    Icon(
                        painter = if (type == "income") painterResource(R.drawable.circle)
                        else painterResource(R.drawable.ellipse),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = if (type == "income") MaterialTheme.colorScheme.tertiary
                        else MaterialTheme.colorScheme.onSurface
                    )

                }
            }
            // The check compares against the text "null", not a Kotlin null, so an empty trace
            // number still shows the line. Every "*" in the track_id resource is replaced by the
            // trace number.
            if (traceNumber != "null") {
                Text(
                    text = context.getString(R.string.track_id).replace("*", traceNumber),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // This 12dp gap before the date is always added, whether or not the trace line was
            // shown.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = date,
                color = MaterialTheme.colorScheme.onSecondary, textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall
            )
            // The error section appears for any error text other than "null", including an empty
            // one. It shows a divider, the errorText label and then the message, all end-aligned.
            if (error != "null") {
                // The divider is a full-width box 1dp high with a light border, inset 8dp on each
                // side and spaced 12dp above and below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                        .padding(0.dp)
                        .border(1.dp, Color(0xFFECECEC))
                        .height(1.dp)
                )
                Text(
                    text = context.getString(R.string.errorText),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = error,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

    }

}
