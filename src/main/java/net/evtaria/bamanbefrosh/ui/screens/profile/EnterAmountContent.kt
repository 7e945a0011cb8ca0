/*
 * Renders the amount-entry section of the wallet top-up screen on a white column: a title, a thin
 * divider, an explanatory label, an outlined text field bound to the caller's enterAmount state,
 * and a hint line naming the currency. Text is read from string resources through the passed
 * context on each recomposition. The field writes every edit straight back into enterAmount, so
 * whoever owns that state sees the typed amount.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * The caller owns enterAmount; this composable only reads and writes its value, so the amount
 * lives as long as the caller keeps that state.
 */
@Composable
fun EnterAmountContent(
    context: Context,
    enterAmount: MutableState<String>
) {

    // Loaded on each composition and used only as a template for the currency hint line at the
    // bottom.
    val enterAmountFormat = ContextCompat.getString(context, R.string.textEnterAmountFormat)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            text = ContextCompat.getString(context, R.string.textEnterAmount),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium

        )

        // A 2 dp divider: padding comes before height and background, so the painted strip is
        // inset 16 dp from both sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .height(2.dp)
                .background(MaterialTheme.colorScheme.surface)
        )

        Text(
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            text = ContextCompat.getString(context, R.string.textWalletIncrease),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium

        )

        // onValueChange stores text exactly as typed, with no filtering, so the Decimal keyboard
        // type only picks which keyboard opens and does not restrict pasted input. The border is
        // primary when focused and light gray otherwise.
        OutlinedTextField(
            value = enterAmount.value,
            singleLine = false,
            onValueChange = { enterAmount.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
            placeholder = { EnterAmountPlaceholder(context) },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
            colors = OutlinedTextFieldDefaults.colors(
                selectionColors = LocalTextSelectionColors.current,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color.LightGray,
                errorBorderColor = MaterialTheme.colorScheme.error
            ),
            shape = RoundedCornerShape(8.dp)
        )

        // String.replace swaps every "*". For example, the template "amount in *" with the name
        // "USD" gives "amount in USD". A template without "*" is shown unchanged.
        Text(
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            text = enterAmountFormat.replace("*", Utility.getCurrencyName()),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium

        )

    }

}
