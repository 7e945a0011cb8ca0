/*
 * Builds a wallet top-up screen in Jetpack Compose: a scrollable column of cards lets the user
 * pick a preset amount or type one, shows the current balance, and a bottom bar holds the pay
 * button. A single remembered MutableState<String> carries the amount, which preset chips
 * overwrite, the entry field edits, and PayButton reads both to enable itself and to hand to
 * RechargeClickHandler. The recharge outcome comes back through the view model's recharge
 * StateFlow, and a LaunchedEffect passes each new status to handleRechargeResult. That handler
 * shares two flags with the click path: one that raises the no-internet sheet and one that
 * PayButton uses as its loading indicator.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Screen entry point; the default view model comes from hiltViewModel(), which resolves it against
 * the current ViewModelStoreOwner, so inside a NavHost it is tied to this destination's back stack
 * entry.
 */
@Composable
fun IncreaseWallet(
    navController: NavHostController,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Holds the amount as displayed text, so after tapping a preset it reads "100,000" with
    // grouping commas rather than a bare number; an empty string is what keeps the pay button
    // disabled.
    val price = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // Subscribes to the StateFlow for as long as this composable is in composition; each new
    // emitted value triggers recomposition and can restart the effect below.
    val rechargeState = viewModel.recharge.collectAsState()
    val showNoInternetSheet = remember { mutableStateOf(false) }
    // Passed to handleRechargeResult and to PayButton, where it arrives as showLoading. The effect
    // and the click handler read and write this one flag.
    val haveError = remember { mutableStateOf(false) }

    // The sheet is composed only while the flag is true, and both dismiss and retry simply clear
    // it, which removes the sheet on the next recomposition.
    if (showNoInternetSheet.value)
        NoInternetBottomSheet(
            context = context,
            onDismiss = { showNoInternetSheet.value = false },
            onRetry = { showNoInternetSheet.value = false },
            isVisible = false)

    // Keyed on status alone, so the effect runs once with the initial status and then again only
    // when the status changes; a new emission that keeps the same status does not call
    // handleRechargeResult again.
    LaunchedEffect(rechargeState.value.status) {
        handleRechargeResult(
            context, rechargeState, showNoInternetSheet, haveError
        )
    }

    bamanbefroshTheme(false) {
        // The inner padding from Scaffold is applied to the column so the scrolling content is not
        // drawn under the toolbar or under the bottom pay bar.
        Scaffold(containerColor = Color.White, topBar = {
            IncreaseWalletToolbar(context, navController)
        }, content = {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .verticalScroll(scrollState)
            ) {


                // Sections are stacked top to bottom in this order; the preset chooser and the
                // entry field receive the same price state, so whichever was used last decides the
                // amount.
                BambooGrammar(context, R.string.text_increase_wallet)
                ChooseDesiredAmount(price)
                InventoryWallet()
                EnterAmount(price)
                BambooGrammar(context, R.string.text_info_increase_wallet)


            }
        }, bottomBar = {
            PayButton(price, viewModel, navController, showNoInternetSheet, haveError)
        })
    }

}

/**
 * Shows the wallet balance in a card, falling back to 0.0 when there is no user or no balance.
 */
@Composable
fun InventoryWallet() {
    val context = LocalContext.current

    // Color(0) with an Int argument is ARGB 0x00000000, fully transparent; because it comes before
    // padding, it spans the whole outer area, padding included.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0))
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The balance is read from G.user when this text is composed and is
            // shown as a single formatted line.
            Text(
                text = "${
                    context.getString(net.evtaria.bamanbefrosh.R.string.inventory)
                }: ${Utility.formatNumber(G.user?.walletBalance?.raw ?: 0.0)} ${context.getString(net.evtaria.bamanbefrosh.R.string.coin)}",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.iransansweb_medium)),
                    fontWeight = FontWeight.Medium,
                )
            )
        }
    }
}

/**
 * Row with a label on one side and, on the other, the coin unit next to the input from
 * EnterAmountContent, which is given the shared price state.
 */
@Composable
fun EnterAmount(priceState: MutableState<String>) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0))
            .padding(start = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = context.getString(R.string.enter_desire_amount),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.iransansweb_medium)),
                    fontWeight = FontWeight.Medium,
                )
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = context.getString(R.string.coin),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.iransansweb_medium)),
                        fontWeight = FontWeight.Medium,
                    )
                )

                // Edits here write to the same state the preset chips set, so typing after a chip
                // tap changes that preset text directly.
                EnterAmountContent(context, priceState)
            }
        }
    }
}

/**
 * Card of preset chips; tapping one replaces the current amount with that chip's label.
 */
@Composable
fun ChooseDesiredAmount(priceState: MutableState<String>) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0))
            .padding(start = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = context.getString(R.string.desire_amount),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.iransansweb_medium)),
                    fontWeight = FontWeight.Medium,
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // fillMaxWidth followed by wrapContentWidth lets the row take the full width while its
            // items are spread apart by SpaceBetween.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The presets, as BooleanStateSetter ids 21-23 store them.
                itemsIndexed(listOf("50,000", "100,000", "200,000")) { _, item ->
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .clip(CircleShape)
                            .clickable {
                                // The whole value is replaced, not appended to, so a previous
                                // typed amount is discarded; e.g. "7000" becomes "50,000".
                                priceState.value = item
                            }
                            .border(1.dp, color = colorResource(R.color.color_sep_invert), CircleShape)
                            .padding(12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = item,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.iransansweb_medium)),
                                fontWeight = FontWeight.Medium,
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom-bar button that starts a recharge; showLoading is the same flag the screen passes to
 * handleRechargeResult.
 */
@Composable
fun PayButton(
    priceState: MutableState<String>,
    viewModel: ProfileViewModel,
    navController: NavHostController,
    showNoInternetSheet: MutableState<Boolean>,
    showLoading: MutableState<Boolean>
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Each click constructs a new RechargeClickHandler from the current states and runs it at
        // once, so nothing is kept between clicks except the shared MutableState objects.
        Button(
            onClick = {
                RechargeClickHandler(
                    context,
                    showLoading,
                    priceState,
                    showNoInternetSheet,
                    navController,
                    viewModel
                ).invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = priceState.value.isNotEmpty(),
            content = { with(PayButtonContent(showLoading, context)) { invoke() } }
        )
    }
}
