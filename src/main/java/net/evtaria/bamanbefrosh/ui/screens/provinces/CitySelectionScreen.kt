/*
 * Shows the cities of the province whose id arrives as the route argument, as a checkable list,
 * and lets the user clear the choice. A LaunchedEffect asks ProvincesCitiesViewModel to load the
 * cities. The screen then reads two of its flows: cities, a Resource whose status picks the body,
 * and selectedCityIds, the set each row checks against. Rows do not keep their own checked state.
 * They toggle through an action on the view model and redraw from the shared set, so the view
 * model owns the selection. Back pops one entry, and retry reloads the same province.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.DataCities
import net.evtaria.bamanbefrosh.ui.screens.activity.ScreenActionLambda
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Route "city_selection_screen/{province_id}": toggle any number of the province's cities (saved at
 * once by toggleCity); Clear removes the saved selection and goes back past the province screen.
 */
@Composable
fun CitySelectionScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    viewModel: ProvincesCitiesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Bundle.getLong returns 0 for an absent key, and a missing bundle also gives 0 here. The load
    // below then runs for province 0 instead of failing.
    val provinceId = backStackEntry.arguments?.getLong("province_id") ?: 0L
    // collectAsState subscribes while the screen is composed, and each new Resource recomposes the
    // status branch.
    val cities = viewModel.cities.collectAsState()
    // This one State object is passed down to every row, so all rows read the same selected set.
    val selectedState = viewModel.selectedCityIds.collectAsState()
    // Kept across recompositions and rebuilt only when the view model or controller changes. Kind
    // 2 is the Clear action described in the screen's comment.
    val clearAction = remember(viewModel, navController) { ScreenActionLambda(viewModel, context, navController, 2) }

    // Keyed on provinceId, so this runs on entry and again only if the id changes. Ordinary
    // recomposition does not reload.
    LaunchedEffect(provinceId) {
        viewModel.loadDataCities(provinceId.toInt(), navController)
    }

    bamanbefroshTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title takes all the width the back and Clear buttons leave, so it stays centred
            // between them.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // This only leaves the screen. It does not touch the saved selection.
                IconButton(onClick = { navController.popBackStack() }) {
                    ComposableSingletonsCitySelectionScreenKt.`lambda-1`()
                }
                Text(
                    text = ContextCompat.getString(context, R.string.select_city),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
                TextButton(onClick = { clearAction.invoke() }) {
                    Text(text = ContextCompat.getString(context, R.string.delete))
                }
            }
            // The three Status values are all handled, so the when needs no else branch.
            when (cities.value.status) {
                Status.SUCCESS -> {
                    // A null body or null inner list becomes an empty list, so a success without
                    // data shows an empty list instead of throwing.
                    val list = ArrayList(cities.value.data?.data ?: emptyList())
                    LazyColumn(content = CitySelectionListContent(list, viewModel, context, selectedState))
                }

                // The server message is shown when present, and the localized generic error
                // otherwise.
                Status.ERROR -> {
                    Text(
                        text = cities.value.message
                            ?: ContextCompat.getString(context, R.string.error_occurred),
                        color = Color.Red
                    )
                    // Retry repeats the first load with the same id and controller.
                    IconButton(onClick = { viewModel.loadDataCities(provinceId.toInt(), navController) }) {
                        Icon(Icons.Default.Refresh, contentDescription = "")
                    }
                }

                Status.LOADING -> {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/** One city row of CitySelectionListContent; a tap toggles the city (ScreenActionLambda kind 3). */
@Composable
fun CitySelectionItemContent(
    city: DataCities,
    viewModel: ProvincesCitiesViewModel,
    context: Context,
    selectedState: State<Set<Int>>,
) {
    val toggle = remember(city, viewModel) { ScreenActionLambda(viewModel, context, city, 3) }
    // The whole row is clickable and calls the same toggle as the checkbox, so either tap flips
    // the city once.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { toggle.invoke() }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = city.name ?: "Unknown",
            modifier = Modifier.weight(1f).padding(8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.End
        )
        // The checkbox ignores the value passed to onCheckedChange. The toggle flips membership in
        // the view model, and the box redraws from selectedState.
        Checkbox(
            checked = selectedState.value.contains(city.id),
            onCheckedChange = { toggle.invoke() }
        )
    }
}
