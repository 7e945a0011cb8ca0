/*
 * Lets the user pick one province from the list ProvincesCitiesViewModel loads, then move on to
 * its cities. The pick lives only in a MutableState remembered by this screen and shared with
 * every row. A row tap writes it, and each radio button compares ids to show whether it is chosen.
 * The Next and Back actions get that same state object, so they read the current pick when
 * invoked. Loading starts once on entry through a navigation action of kind 0. The error branch
 * retries with kind 1.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.DataProvince
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * Route "province_selection": pick one province, then Next opens its cities
 * (ProvinceSelectAction mode 0); Back clears the pick and leaves (mode 1).
 */
@Composable
fun ProvinceSelectionScreen(
    navController: NavHostController,
    viewModel: ProvincesCitiesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val provinces = viewModel.provinces.collectAsState()
    // Starts null, so Next can be pressed before any province is picked. Being remembered, the
    // pick is lost when the screen leaves composition.
    val selectedProvince: MutableState<DataProvince?> = remember { mutableStateOf(null) }
    // The two ProvinceSelectAction constructors differ only in argument order. Both receive the
    // one remembered state, which never changes identity, so navController is the only key needed.
    val nextAction = remember(navController) { ProvinceSelectAction(selectedProvince, navController) }
    val backAction = remember(navController) { ProvinceSelectAction(navController, selectedProvince) }
    // Kind 0 is the initial load. It is remembered so the LaunchedEffect below invokes a stable
    // instance.
    val refreshAction = remember(viewModel, navController) { ProvincesNavigationAction(viewModel, navController, 0) }

    // Unit as the key runs this once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        refreshAction.invoke()
    }

    bamanbefroshTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { backAction.invoke() }) {
                    ComposableSingletonsProvinceSelectionScreenKt.`lambda-1`()
                }
                Text(
                    text = ContextCompat.getString(context, R.string.what_part_of_iran_are_you_from),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
            }
            // weight(1f) gives the list all the height between the header and the Next button. The
            // button stays at the bottom whatever the list length.
            Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                when (provinces.value.status) {
                    Status.SUCCESS -> {
                        LazyColumn {
                            // A null body or inner list shows an empty list, not an error.
                            items(provinces.value.data?.data ?: emptyList()) { province ->
                                ProvinceSelectionItem(province, selectedProvince)
                            }
                        }
                    }

                    Status.ERROR -> {
                        Text(
                            text = provinces.value.message
                                ?: ContextCompat.getString(context, R.string.unknown_error),
                            color = Color.Red,
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                        // Unlike refreshAction, a new kind-1 action is built on every click.
                        IconButton(
                            onClick = { ProvincesNavigationAction(viewModel, navController, 1).invoke() },
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        ) {
                            ComposableSingletonsProvinceSelectionScreenKt.`lambda-2`()
                        }
                    }

                    Status.LOADING -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    }
                }
            }
            // Next is always enabled; whether a province has been picked is left to the action,
            // which reads the shared state at click time.
            Button(onClick = { nextAction.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "بعدی")
            }
        }
    }
}

/**
 * Draws one province row. Tapping the row or its radio stores this province in the shared state.
 * The radio is on when the stored province's id equals this row's id. Before any pick the stored
 * value is null, so ?.id gives null, and that is unequal to any non-null id.
 */
@Composable
fun ProvinceSelectionItem(province: DataProvince, selectedProvince: MutableState<DataProvince?>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { selectedProvince.value = province }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // A null name shows as "Unknown".
        Text(
            text = province.name ?: "Unknown",
            modifier = Modifier.weight(1f).padding(8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.End
        )
        RadioButton(
            selected = selectedProvince.value?.id == province.id,
            onClick = { selectedProvince.value = province }
        )
    }
}
