/*
 * Shows a list of car prices, optionally filtered by the brand passed in the navigation arguments.
 * On first composition the screen checks the network. When offline it raises a flag that shows a
 * bottom sheet with retry and dismiss actions. When online it asks the view model to load the
 * data. A second effect copies the view model's result into local state whenever the status
 * becomes SUCCESS. LoadingPage then picks what to show from the status and emptiness, and its
 * content lists each entry through CarPriceItem.
 */
package net.evtaria.bamanbefrosh.ui.screens.carPrice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.CarPrice
import net.evtaria.bamanbefrosh.data.model.DataCarPrice
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.screens.adDetail.FlagSetterAction
import net.evtaria.bamanbefrosh.ui.screens.adDetail.NavigationActionLambda
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.utlis.Utility
import net.evtaria.bamanbefrosh.widget.LoadingPage
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet
import androidx.compose.material3.Text as MaterialText

@Composable
fun CarPriceItem(item: DataCarPrice) {
    // Read once so every text in the card shares the same color scheme and typography.
    val theme = MaterialTheme
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // toString on a nullable field shows the text "null" when the title is missing, not an
        // empty line.
        MaterialText(
            text = item.title.toString(),
            modifier = Modifier
                .fillMaxWidth(),
            color = theme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            style = theme.typography.bodyMedium
        )
        // The bottom padding separates the brand line from the price row below it.
        MaterialText(
            text = item.brand.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            color = theme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = theme.typography.bodySmall
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency label comes first in the row and the formatted amount follows it.
            MaterialText(
                text = Utility.getCurrencyName(),
                modifier = Modifier
                    .padding(end = 2.dp),
                color = theme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
                style = theme.typography.labelSmall
            )
            // A null price is shown as the formatted value of 0.0, so the row is never blank.
            val price = item.price
            MaterialText(
                text = Utility.formatNumber(price?.toDouble() ?: 0.0),
                color = theme.colorScheme.onBackground,
                style = theme.typography.labelMedium
            )
        }
        // A 1dp bar in the surface color acts as a divider between consecutive items in the list.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(theme.colorScheme.surface)
                .padding(vertical = 8.dp)
        )
    }
}
/**
 * The model defaults to the Hilt-provided CarPriceViewModel, so callers normally pass only the
 * controller and back-stack entry.
 */
@Composable
fun CarPriceScreen(
    controller: NavHostController,
    entry: NavBackStackEntry,
    model: CarPriceViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val title = entry.arguments?.getString("title")
    // The value "nothing", compared case-insensitively, means no brand filter. It decides both the
    // query below and whether the brand header is shown.
    val brand = entry.arguments?.getString("brand")
    // Collecting the flow as state recomposes the screen on every new emission from the view
    // model.
    val state = model.state.collectAsState()
    // Starts as an empty CarPrice, so the list shows nothing until the first SUCCESS result is
    // copied in.
    val data = remember { mutableStateOf(CarPrice()) }
    // The flag is passed as a MutableState to the retry and dismiss actions, so they can clear or
    // raise it themselves.
    val noInternet = remember { mutableStateOf(false) }
    if (noInternet.value) {
        NoInternetBottomSheet(
            context,
            onRetry = { CarPriceSearchAction(
                noInternet,
                context,
                brand,
                model,
                controller
            ).invoke() },
            onDismiss = { FlagSetterAction(noInternet, 21).invoke() },
            true
        )
    }
    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (!SessionManager(context).isNetworkAvailable()) {
            noInternet.value = true
        } else {
            // The "nothing" marker is turned into an empty string here. Any other value is passed
            // through as text.
            model.loadDataCarPrice(
                20,
                1,
                if (brand.equals("nothing", true)) "" else brand.toString(),
                controller
            )
        }
    }
    // This is keyed on the status, so it reruns only when the status changes. Statuses other than
    // SUCCESS leave the previously shown list in place.
    LaunchedEffect(state.value.status) {
        when (state.value.status) {
            Status.SUCCESS -> {
                state.value.data?.let {
                    // The cast requires the view model's data to be a CarPrice; any other type
                    // would throw here.
                    data.value = it as CarPrice
                }
            }
            else -> {}
        }
    }

    // The light theme is forced regardless of the system setting.
    bamanbefroshTheme (darkTheme = false) {
        Scaffold(
            topBar = {
                AppToolbar(
                    ContextCompat.getString(context, R.string.car_price),
                    true,
                    { NavigationActionLambda(
                        controller,
                        4
                    ).invoke() }
                )
            }
        ) { innerPadding ->
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF0F0F0))
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Column (
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The brand header row with name and icon appears only when a real brand
                    // filter was given.
                    if (!brand.equals("nothing", true)) {
                        Row (
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White, RoundedCornerShape(8.dp))
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = brand.toString(),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The drawable is chosen from the brand name by the utility helper.
                            Image(
                                painter = painterResource(
                                    Utility.getCarBrandIconResId(brand.toString())
                                ),
                                contentDescription = "car_brand_icon",
                                modifier = Modifier
                                    .size(32.dp)
                            )
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .size(8.dp)
                    )
                    // Status, emptiness and message are read straight from the view model's state,
                    // not from the local copy.
                    val status = state.value.status
                    // Both a null result and a null or empty list count as empty. For example, a
                    // SUCCESS with no entries gives isEmpty true.
                    val isEmpty = (state.value.data as CarPrice?)?.data.isNullOrEmpty()
                    // When the state carries no message, the generic try-again text from resources
                    // is used instead.
                    val message = state.value.message ?: context.getString(R.string.try_again_later)
                    LoadingPage(
                        status = status,
                        isEmpty = isEmpty,
                        message = message,
                        onRetry = { CarPriceSearchAction(
                            context,
                            noInternet,
                            model,
                            brand,
                            controller
                        ).invoke() },
                        true,
                        {
                            // This is the content LoadingPage renders in place of its loading,
                            // error or empty views.
                            LazyColumn (
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.White, RoundedCornerShape(8.dp))
                                    .padding(16.dp)
                            ) {
                                // A null list falls back to an empty ArrayList, so the lazy list
                                // simply renders no rows.
                                items(data.value.data ?: ArrayList()) { item ->
                                    CarPriceItem(item)
                                }
                            }
                        },
                        null
                    )
                }
            }
        }
    }
}
