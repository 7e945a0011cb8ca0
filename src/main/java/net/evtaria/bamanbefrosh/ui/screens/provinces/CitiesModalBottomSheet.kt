/*
 * Shows a bottom sheet listing the cities of one province and reports the tapped city back to the
 * caller. On first composition, CitiesModalBottomSheet asks ProvincesCitiesViewModel to load the
 * cities for provinceId. It then renders whatever state the cities flow holds: a spinner, the
 * list, or an error with a retry button. Each row is a CitiesItem that shares the sheet's state
 * and coroutine scope. A tap animates the sheet closed and then calls onDismissRequest,
 * getNameCity and getIdCity in that order.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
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
import net.evtaria.bamanbefrosh.data.model.DataCities
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * The view model defaults to one supplied by Hilt through hiltViewModel. A caller can pass its own
 * instance instead.
 */
@ExperimentalMaterial3Api
@Composable
fun CitiesModalBottomSheet(
        navController: NavHostController,
        provinceId: Int,
        onDismissRequest: () -> Unit,
        getNameCity: (String?) -> Unit,
        getIdCity: (Int?) -> Unit,
        citiesViewModel: ProvincesCitiesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // skipPartiallyExpanded = true opens the sheet straight to full height. hide() then goes
    // directly to hidden, with no half-height stop in between.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // collectAsState recomposes the sheet on every emission, and the status of the latest value
    // picks which branch below is drawn.
    val citiesUiState by citiesViewModel.cities.collectAsState()

    // The constant key means the load runs once, when the sheet enters composition, and is not
    // restarted by recomposition. Later loads come only from the retry button.
    LaunchedEffect(true) {
        citiesViewModel.loadDataCities(provinceId, navController)
    }

    ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = modalBottomSheetState,
            containerColor = Color.White
    ) {
        // Light theme is forced so that MaterialTheme text colors contrast with the white
        // container even when the system is in dark mode.
        bamanbefroshTheme(darkTheme = false) {
            // The fixed 600dp height keeps the sheet the same size in the loading, error and list
            // states. The list scrolls within what is left under the title.
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(600.dp)
                            .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
            ) {

                Text(
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(bottom = 24.dp),
                        text = ContextCompat.getString(context, R.string.select_city),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onBackground
                )

                when (citiesUiState.status) {
                    Status.SUCCESS -> {
                        // A null response body and a null list both fall back to an empty list. A
                        // successful load with no data therefore shows only the title.
                        val citiesListData = citiesUiState.data?.data ?: emptyList()

                        LazyColumn {
                            items(citiesListData) { city ->
                                CitiesItem(city, scope, modalBottomSheetState, onDismissRequest, getNameCity, getIdCity)
                            }
                        }
                    }
                    Status.LOADING -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    }
                    Status.ERROR -> {
                        Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The message from the state is shown when present; otherwise the
                            // generic error_occurred string is used.
                            Text(
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    text = citiesUiState.message
                                            ?: ContextCompat.getString(context, R.string.error_occurred),
                                    color = Color.Red
                            )
                            // Retry repeats the same load call as the LaunchedEffect, with the
                            // same provinceId and navController.
                            IconButton(modifier = Modifier.align(Alignment.CenterHorizontally), onClick = {
                                citiesViewModel.loadDataCities(provinceId, navController)
                            }) { Icon(Icons.Default.Refresh, contentDescription = "") }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable city row. A null city is drawn as "Unknown", and tapping it passes null to
 * both getNameCity and getIdCity.
 */
@ExperimentalMaterial3Api
@Composable
fun CitiesItem(
        cities: DataCities?,
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismissRequest: () -> Unit,
        getNameCity: (String?) -> Unit,
        getIdCity: (Int?) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
                painter = painterResource(2131165351),
                contentDescription = "Chevron",
                modifier = Modifier.padding(8.dp)
        )
        // weight(1f) gives the name all the row width left after the image, so the whole text area
        // responds to taps.
        Text(
                text = cities?.name ?: "Unknown",
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .weight(1f)
                        .clickable {
                            // Hide the sheet first, then report the chosen city
                            scope.launch {
                                // hide() suspends until the closing animation ends, which is why
                                // it runs inside scope.launch. The callbacks below see an already
                                // hidden sheet.
                                sheetState.hide()
                                onDismissRequest()
                                // "Unknown" is used only for display; the callbacks receive the
                                // raw nullable name and id.
                                getNameCity(cities?.name)
                                getIdCity(cities?.id)
                            }
                        },
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
        )
    }
}
