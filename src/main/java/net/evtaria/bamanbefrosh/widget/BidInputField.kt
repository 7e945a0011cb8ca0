/*
 * Renders a bid-entry text field bound to a caller-owned text state, with a red border and a range
 * message whenever the text is not a whole number between the given bounds. Validity is recomputed
 * from the current text on each recomposition. Keystrokes go to a handler produced by
 * AmountInputFilter, which shares the error flag and receives the caller's callback.
 */
package net.evtaria.bamanbefrosh.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * The accepted range is inclusive at both ends. BidInputField never calls onValidBidEntered
 * itself; the callback only reaches AmountInputFilter.
 */
@Composable
fun BidInputField(
    minValue: Long,
    maxValue: Long,
    userBidState: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    onValidBidEntered: (Long) -> Unit // Callback function for a valid bid entered
) {

    // The context is used only to read string resources for the placeholder and the error message.
    val context = LocalContext.current
    // The same state is handed to AmountInputFilter as outOfRange.
    val isError = remember { mutableStateOf(false) }

    // Validate bid value against the range
    val bid = userBidState.value.text.replace(",", "").toLongOrNull()
    // This is reassigned on every recomposition, so it replaces whatever AmountInputFilter last
    // stored in the flag. Only commas are stripped, so "1,500" becomes 1500, which is valid for a
    // range of 1000..2000. Empty text, text with any other separator, or a number beyond Long's
    // range all give null and count as an error.
    isError.value = bid == null || bid !in minValue..maxValue

    // Stacks the field above the optional error line, both aligned to the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The field shows only what is stored in userBidState, so typed text appears only if the
        // handler writes it back there.
        OutlinedTextField(
            value = userBidState.value,
            onValueChange = remember(
                userBidState,
                minValue,
                maxValue,
                onValidBidEntered
            ) {
                // AmountInputFilter is called here, during composition, once for each change of
                // the remember keys, not on every keystroke. Its return value is the handler the
                // field calls with each new TextFieldValue. isError is not a key because the same
                // remembered state object lasts for the composable's lifetime.
                AmountInputFilter(
                    textState = userBidState,
                    minValue = minValue,
                    maxValue = maxValue,
                    onValueChange = onValidBidEntered,
                    outOfRange = isError
                )
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            prefix = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_toman),
                    contentDescription = "Toman Icon",
                    tint = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier
                        .size(width = 16.dp, height = 16.dp)

                )
            },
            placeholder = {
                Text(
                    text = context.getString(R.string.guide_for_entering_bid_price),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color.LightGray,
                errorBorderColor = MaterialTheme.colorScheme.error,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White
            ),
            isError = isError.value, // Color error border if the value is invalid
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),


            )


        // Error message if the input is invalid
        if (isError.value) {
            // Each literal "first" and "second" in the resource text is replaced by the formatted
            // bounds, and each "*" by the currency name.
            Text(
                text = context.getString(R.string.error_in_bid_amount)
                    .replace("first", Utility.formatThousands(minValue.toString()))
                    .replace("second", Utility.formatThousands(maxValue.toString()))
                    .replace("*", Utility.getCurrencyName()),

                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
