/*
 * Renders the body of a bottom sheet for joining an auction. It shows a header with a close icon
 * and a title, then a white rounded card listing the current price, minimum bid and required
 * deposit, then a bid input and a submit button. The composable keeps no state of its own:
 * bidAmount, submitState and errorState belong to the caller and are passed down. The same
 * bidAmount instance goes to both BidInputField and SubmitBidButton, so the button reads whatever
 * the field holds. onClose is wired to the close icon and also handed to SubmitBidButton.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.widget.BidInputField

/**
 * Lays out the sheet from top to bottom in one centered column and passes its inputs through to
 * the child widgets. Labels come from string resources through the given context, and amounts go
 * through Utility.formatNumber.
 */
@Composable
fun ParticipateInAuctionContent(
    context: Context,
    viewModel: ParticipateInAuctionViewModel,
    navController: NavHostController,
    auctionId: String,
    bidAmount: MutableState<TextFieldValue>,
    currentPrice: Double,
    minimumBid: Double,
    requiredAmount: Double,
    onClose: () -> Unit,
    submitState: MutableState<Boolean>,
    errorState: MutableState<Boolean>
) {
    // Top padding is 0 while the other sides get 16dp, so the header sits directly against the top
    // of the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //title row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The close icon is the only clickable element in the header and calls onClose
            // directly.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Ic Close",
                modifier = Modifier.clickable(onClick = onClose),
                tint = MaterialTheme.colorScheme.onBackground
            )
            // weight(1f) gives the title all width left after the icon, and TextAlign.End pushes
            // the title text to the far edge. Its own 24dp bottom padding adds to the Row's 24dp,
            // leaving 48dp below the title.
            Text(
                ContextCompat.getString(context, R.string.participate_model_title),
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 24.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.End
            )
        }


        //details of auction
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            //current price
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The currency name is printed just before each amount with a 2dp gap, in a
                // smaller style than the number.
                Text(
                    Utility.getCurrencyName(),
                    modifier = Modifier.padding(end = 2.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
                // The current price is shown formatted, directly after its currency name.
                Text(
                    Utility.formatNumber(currentPrice),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The weighted spacer takes up the free width, so amounts stay at the start of
                // each row and labels are pushed to the end.
                Spacer(Modifier.weight(1f))

                // The label for the current price is read through context.getString.
                Text(
                    context.getString(R.string.title_current_price),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            //minimum bid
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The minimum bid row repeats the current price layout. Its top padding is 0
                // because the row above already supplies 12dp below itself.
                Text(
                    Utility.getCurrencyName(),
                    modifier = Modifier.padding(end = 2.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
                // The minimum bid is formatted the same way as the current price.
                Text(
                    Utility.formatNumber(minimumBid),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The spacer separates the amount from its label, as in the row above.
                Spacer(Modifier.weight(1f))

                // The label for the minimum bid comes from a string resource.
                Text(
                    context.getString(R.string.minimum_bid),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            //required deposit
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {


                // The deposit row uses the error color for the currency, amount and label, which
                // sets it apart from the two onSurface rows above.
                Text(
                    Utility.getCurrencyName(),
                    modifier = Modifier.padding(end = 2.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
                // requiredAmount is used only for display here and is not passed on to
                // SubmitBidButton.
                Text(
                    Utility.formatNumber(requiredAmount),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This spacer keeps the deposit label aligned with the labels above it.
                Spacer(Modifier.weight(1f))

                // The deposit label also uses the error color.
                Text(
                    context.getString(R.string.participate_model_deposit),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // A 24dp gap separates the detail card from the bid entry section.
        Spacer(modifier = Modifier.height(24.dp))
        // fillMaxWidth together with TextAlign.End aligns this heading with the end-aligned title
        // in the header.
        Text(
            context.getString(R.string.bid_entry_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
        // Both bounds are truncated toward zero by toLong, so a price of 1250.75 becomes 1250. The
        // trailing lambda is empty, so nothing runs here on that callback, and the entered value
        // is shared only through bidAmount.
        BidInputField(
            minValue = currentPrice.toLong(),
            maxValue = minimumBid.toLong(),
            userBidState = bidAmount,
            Modifier
        ) {
        }
        // A 24dp gap keeps the submit button apart from the input field.
        Spacer(modifier = Modifier.height(24.dp))
        // The button receives the current price and minimum bid as Doubles, not truncated. It also
        // gets both shared flags, which this composable never reads or writes itself.
        SubmitBidButton(
            viewModel,
            navController,
            auctionId,
            bidAmount,
            currentPrice,
            minimumBid,
            onClose,
            submitState,
            errorState
        )
    }


}
