/*
 * Renders a payment receipt inside a full-height modal bottom sheet: a title, a success or failure
 * icon, a status or error line, the paid amount on success only, and a tracking number. No
 * transaction is passed in; each value is read again from BamanBefroshApp.transaction through
 * null-safe chains, so the caller must store the transaction before showing the sheet. The caller
 * handles leaving the sheet: onDismissRequest closes it, and goToPage receives a page index chosen
 * from the transaction's payType.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.G as BamanBefroshApp
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.TransactionsFilter
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

/**
 * Every value shown is read from the shared G.transaction, so all text, icons and
 * navigation reflect whatever transaction is stored there when this recomposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentReceiptBottomSheet(onDismissRequest: () -> Unit, goToPage: (Int) -> Unit,) {
    // Used only to resolve the string resources below through ContextCompat.getString.
    val context = LocalContext.current
    // With skipPartiallyExpanded the sheet opens straight to full height, and the
    // confirmValueChange lambda accepts every state change, so swiping it closed is never vetoed.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true})
    // Back presses are intercepted while the sheet is shown
    BackHandler {

    }
    // Swiping the sheet away or tapping outside it calls the same onDismissRequest as the cancel
    // button.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest ,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // The content gets its own theme wrapper, so MaterialTheme colors read inside it come from
        // this theme, while containerColor above is taken from the surrounding theme.
        bamanbefroshTheme(false) {
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The title is interpolated as-is: if the transaction or its title is null,
                    // the parentheses contain the text null.
                    Text(
                        text = ContextCompat.getString(context, R.string.create_payment) +
                                " (${BamanBefroshApp.transaction?.data?.title})",
                        modifier = Modifier.align(Alignment.End),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium,
                        )

                    // A Spacer with bottom padding only takes up that padding as height, so each
                    // of these Spacers acts as a vertical gap.
                    Spacer(Modifier.padding(bottom = 24.dp))

                    // The failure icon is chosen only when status.bool is exactly false; a null
                    // transaction, status or bool shows the success icon.
                    Image(
                        painter = if (BamanBefroshApp.transaction?.data?.status?.bool == false) painterResource(
                            R.drawable.ic_payment_fail) else painterResource(
                            R.drawable.ic_payment_success),
                        contentDescription = "Wallet Image",
                    )

                    Spacer(Modifier.padding(bottom = 24.dp))

                    // On failure this shows the error text, which becomes empty when null.
                    // Otherwise it shows status.fa through toString(), which yields the text null
                    // when any link is missing. The color follows the same false check: error on
                    // failure, tertiary otherwise.
                    Text(
                        text = if (BamanBefroshApp.transaction?.data?.status?.bool == false) BamanBefroshApp.transaction?.data?.error.orEmpty() else BamanBefroshApp.transaction?.data?.status?.fa.toString(),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = if (BamanBefroshApp.transaction?.data?.status?.bool == false) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.tertiary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(Modifier.padding(bottom = 8.dp))

                    // This needs bool to be exactly true, so an unknown status shows neither the
                    // failure icon nor the amount line.
                    if (BamanBefroshApp.transaction?.data?.status?.bool == true){
                        // Every "*" in the paid_amount resource is replaced by the formatted
                        // amount with currency.
                        Text(
                            text = ContextCompat.getString(context, R.string.paid_amount).replace("*",
                                BamanBefroshApp.transaction?.data?.amount?.formattedWithCurrency.toString()),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge)
                        Spacer(Modifier.padding(bottom = 2.dp))
                    }

                    // The tracking_number resource gets the same "*" replacement, with a fixed
                    // fallback literal when traceNumber is null.
                    Text(
                        text = ContextCompat.getString(context, R.string.tracking_number).replace("*",
                            if (BamanBefroshApp.transaction?.data?.traceNumber == null) "نامعلوم" else BamanBefroshApp.transaction?.data?.traceNumber.toString()),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge)

                    Spacer(Modifier.padding(bottom = 40.dp))

                    // Both buttons have weight 1f, so they split the row width equally around the
                    // 16dp gap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Cancel only calls onDismissRequest; it does not navigate.
                        Button(
                            onClick = onDismissRequest,
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            shape = RoundedCornerShape(8.dp),
                            content = {
                                Text(text = ContextCompat.getString(context, R.string.cancel))
                            }
                        )
                        Spacer(Modifier.width(16.dp))

                        // Clicking does not close the sheet itself; it only reports a page index
                        // through goToPage.
                        OutlinedButton(
                            onClick = {
                                if (BamanBefroshApp.transaction?.data?.payType == null) {
                                    // A transaction with no payType goes to page 0, matching its
                                    // back_to_wallet label.
                                    goToPage(0)
                                } else {
                                    // The server value is mapped to a TransactionsFilter. For
                                    // example, a value that maps to AUCTION calls goToPage(1).
                                    // WALLET and AD call goToPage(0). If the value maps to
                                    // nothing, the else branch makes the click do nothing.
                                    when (BamanBefroshApp.transaction?.data?.payType.let { TransactionsFilter.fromServerValue(it!!) }) {
                                        TransactionsFilter.AUCTION -> {
                                            goToPage(1)
                                        }
                                        TransactionsFilter.WALLET -> {
                                            goToPage(0)
                                        }
                                        TransactionsFilter.AD -> {
                                            goToPage(0)
                                        }
                                        else -> {}
                                    }
                                }

                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.onBackground
                            ),
                            border = null,
                            content = {
                                if (BamanBefroshApp.transaction?.data?.payType == null) {
                                    // The label uses the same payType mapping as onClick, so the
                                    // text matches where the button leads.
                                    Text(text = ContextCompat.getString(context, R.string.back_to_wallet))
                                }else {
                                    when (BamanBefroshApp.transaction?.data?.payType.let { TransactionsFilter.fromServerValue(it!!) }) {
                                        TransactionsFilter.AUCTION -> {
                                            // AUCTION is the only case labeled for page 1.
                                            Text(text = ContextCompat.getString(context, R.string.back_to_auction))
                                        }
                                        TransactionsFilter.WALLET -> {
                                            Text(text = ContextCompat.getString(context, R.string.back_to_wallet))
                                        }
                                        // An AD transaction shows an empty button, although
                                        // clicking it still calls goToPage(0).
                                        TransactionsFilter.AD -> {}
                                        // A payType that maps to no filter shows an empty button,
                                        // and its click does nothing.
                                        null -> {}
                                    }
                                }
                            }
                        )
                    }
                }

            }
        }
    }
