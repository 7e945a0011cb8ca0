/*
 * Shows a bottom sheet that loads the province list from the view model and lets the user open a
 * cities sheet for one province. ProvincesModalBottomSheet starts the load once, collects the
 * provinces state and shows a spinner, an error with a retry button, or a list of ProvinceItem
 * rows, depending on the status. Each row keeps its own flag that decides whether its
 * CitiesModalBottomSheet is shown. The outer sheet's state, scope, dismiss callback and the two
 * city callbacks are passed down to every row, so closing a cities sheet also hides and dismisses
 * the provinces sheet.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.DataProvince
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvinceItem(
    province: DataProvince?,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    navController: NavHostController,
    getNameCity: (Any?) -> Unit,
    getIdCity: (Any?) -> Unit,
    model: ProvincesCitiesViewModel = hiltViewModel()
) {
    // Per-row flag created with remember, not rememberSaveable, so it resets to false after a
    // configuration change and the cities sheet closes.
    val showCityModalBottomSheet = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.chevron_forward),
            contentDescription = "Chevron",
            modifier = Modifier.padding(8.dp)
        )
        // Only the text is clickable, not the chevron; weight(1f) stretches it across the rest of
        // the row so most of the row responds to taps.
        Text(
            text = province?.name ?: "Unknown",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f)
                .clickable {
                    showCityModalBottomSheet.value = true
                },
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.End
        )
    }


    if (showCityModalBottomSheet.value) {
        // A missing province or a null id is sent as provinceId 0 rather than blocking the sheet.
        CitiesModalBottomSheet(
            navController = navController,
            provinceId = province?.id ?: 0,
            onDismissRequest = remember(scope, sheetState, onDismissRequest) {
                {
                    // Hide the sheet first, then dismiss it
                    scope.launch {
                        // hide() suspends until the outer sheet's hide animation ends, so the
                        // caller's onDismissRequest runs only after the sheet is off screen.
                        sheetState.hide()
                        onDismissRequest()
                    }
                    // This runs right after launch returns, not after the coroutine, so the cities
                    // sheet leaves composition at once while the provinces sheet is still
                    // animating closed.
                    showCityModalBottomSheet.value = false
                }
            },
            getNameCity = { getNameCity(it) },
            getIdCity = { getIdCity(it) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvincesModalBottomSheet(
    navController: NavHostController,
    onDismissRequest: () -> Unit,
    getNameCity: (Any?) -> Unit,
    getIdCity: (Any?) -> Unit,
    viewModel: ProvincesCitiesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Recomposes the sheet whenever the view model emits a new status, for example LOADING then
    // SUCCESS.
    val provinces = viewModel.provinces.collectAsState()
    // A constant key runs the load once when the sheet enters composition; later recompositions do
    // not fetch again.
    LaunchedEffect(key1 = true) {
        viewModel.loadProvinces(navController)
    }

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        // Light theme is forced here so theme colours such as onBackground stay readable on the
        // white container set above.
        bamanbefroshTheme(darkTheme = false) {
            // Sheet content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(600.dp)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    text = ContextCompat.getString(context, R.string.what_part_of_iran_are_you_from),
                    textAlign = TextAlign.Center
                )
                when (provinces.value.status) {
                    Status.SUCCESS -> {
                        val data = provinces.value.data
                        LazyColumn {
                            // The result wraps the list in its own data field; if either level is
                            // null the list is empty and nothing is drawn below the title.
                            items(data?.data ?: emptyList()) { item ->
                                ProvinceItem(
                                    province = item,
                                    scope = scope,
                                    sheetState = sheetState,
                                    onDismissRequest = onDismissRequest,
                                    navController = navController,
                                    getNameCity = getNameCity,
                                    getIdCity = getIdCity
                                )
                            }
                        }
                    }
                    Status.ERROR -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The server or view model message is preferred; the unknown_error
                            // string is used only when it is null.
                            val message = provinces.value.message
                                ?: ContextCompat.getString(context, R.string.unknown_error)
                            Text(
                                text = message,
                                color = Color.Red,
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            )
                            // Retry calls the same load as the first launch, which should set the
                            // status back to LOADING and show the spinner. The remember keys keep
                            // one click lambda until the view model or nav controller changes.
                            IconButton(
                                onClick = remember(viewModel, navController) {
                                    { viewModel.loadProvinces(navController) }
                                },
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            ) {
                                ComposableSingletonsProvincesModalBottomSheetKt.`lambda-1`()
                            }
                        }
                    }
                    // Shown while the load is in progress, centred under the title.
                    Status.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
        }
    }
}
