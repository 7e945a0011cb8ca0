/*
 * Shows a full-height bottom sheet where the user sets optional ad filters and confirms them. Each
 * input composable keeps its own typed text and reports the raw string through a callback. The
 * sheet parses that string into the long or int state it holds. Which fields appear depends on
 * substring tests on categoryTitle and categorySlug. On every recomposition the sheet works out
 * from that state whether the confirm button is enabled, and tapping it runs the action built by
 * FilterApplyAction and then calls onDismissRequest.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * This is the ads filter sheet. It collects optional bounds, passes the ones set to onApply as
 * AdsFilterParams (FilterApplyAction), and then closes itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdsFiltersModalBottomSheet(navController: NavHostController,
                               categoryTitle: String,
                               categorySlug: String,
                               onDismissRequest: () -> Unit,
                               onApply: (AdsFilterParams) -> Unit,
) {
    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showBottomSheetNoInternet = remember {
        mutableStateOf(false)
    }
    // Starts as an empty string, not null, so the spinner shows its hint text and the type does
    // not count toward hasFilters until an option is picked.
    val selectedType = remember { mutableStateOf<String?>("") }
    // Zero means "not set" for every bound below: hasFilters counts a bound only when it is above
    // 0, so a typed 0 or a negative value such as "-5" leaves the button disabled.
    val priceMin = remember { mutableLongStateOf(0) }
    val priceMax = remember { mutableLongStateOf(0) }
    val modelYearMin = remember { mutableLongStateOf(0) }
    val modelYearMax = remember { mutableLongStateOf(0) }
    // Nothing in this sheet writes these two, so they stay 0 here and are passed on unchanged.
    val durationMin = remember { mutableLongStateOf(0) }
    val durationMax = remember { mutableLongStateOf(0) }
    // The kilometre bounds are Int, unlike the Long bounds above, so a typed "3000000000"
    // overflows toIntOrNull and is stored as 0.
    val rentMin = remember { mutableIntStateOf(0) }
    val rentMax = remember { mutableIntStateOf(0) }

    if (showBottomSheetNoInternet.value) {
        NoInternetBottomSheet(
            context = context,
            {},
            onDismiss = {
                showBottomSheetNoInternet.value = false
            },
            isVisible =  false
        )
    }

    // containerColor is read from the MaterialTheme in scope at the call site, because the
    // bamanbefroshTheme wrapper below applies only to the sheet's content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        bamanbefroshTheme {
            // Scrolls vertically because up to eight input fields plus the type spinner can be
            // shown, which may not fit on screen.
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // Closes the sheet through onDismissRequest without applying anything.
                    Icon(
                        painter = painterResource(id = R.drawable.icon_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.clickable { onDismissRequest() },
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    // weight(1f) gives the title all the width left after the icon, and
                    // TextAlign.End pushes it to the far edge opposite the icon.
                    Text(
                        modifier = Modifier.weight(1f).padding(bottom = 24.dp),
                        text = ContextCompat.getString(context ,R.string.str_ads_filters_hint),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_ad_type_hint))

                // The labels FilterApplyAction maps to the API's exchange/sale/abandon.
                val types = listOf(context.getString(R.string.exchange), context.getString(R.string.selling), context.getString(R.string.bail))
                // selectedType never holds null here, so toString() passes either "" (the hint is
                // shown) or the chosen label.
                SpinnerDropdown(context = context, selected = selectedType.value.toString(), options = types, onSelect = { selectedType.value = it})

                // This is a plain substring test on the title. A matching category shows min/max
                // price and min/max model year, and any other category shows min/max demand price.
                // Both branches write to priceMin and priceMax.
                if (categoryTitle.contains("اجاره")) {
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_price_min))
                    SetPrice { priceMin.longValue = wholeNumber(it) }
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_price_max))
                    SetPrice { priceMax.longValue = wholeNumber(it) }
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_model_year_min))
                    // The model-year bounds use the same price field and go through the same
                    // whole-number parsing as prices.
                    SetPrice { modelYearMin.longValue = wholeNumber(it) }
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_model_year_max))
                    SetPrice { modelYearMax.longValue = wholeNumber(it) }
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_demand_price_min))
                    SetPrice { priceMin.longValue = wholeNumber(it) }
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_demand_price_max))
                    SetPrice { priceMax.longValue = wholeNumber(it) }
                }

                // This is a substring test, so any slug containing the character 3, such as "13"
                // or "30", also shows the kilometre fields.
                if (categorySlug.contains("3")) {
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_kilometer_min))
                    // Text that is not a whole number, such as "12.5" or "", falls back to 0,
                    // which hasFilters treats as unset.
                    NumberPropertyField { rentMin.intValue = it.toIntOrNull() ?: 0 }
                    Spacer(modifier = Modifier.height(24.dp))
                    initLabel(isMandatory = false, label = ContextCompat.getString(context ,R.string.str_kilometer_max))
                    NumberPropertyField { rentMax.intValue = it.toIntOrNull() ?: 0 }
                }

                // This must mirror FilterApplyAction, so the button is enabled exactly when some
                // bound would be sent. If a field is added to one, add it to the other.
                val hasFilters = !selectedType.value.isNullOrBlank() ||
                        priceMin.longValue > 0 || priceMax.longValue > 0 ||
                        modelYearMin.longValue > 0 || modelYearMax.longValue > 0 ||
                        durationMin.longValue > 0 || durationMax.longValue > 0 ||
                        rentMin.intValue > 0 || rentMax.intValue > 0

                Spacer(modifier = Modifier.height(24.dp))

                // The order matters: the filters are handed on through the function
                // FilterApplyAction returns, which is invoked at once by the trailing (), and only
                // then is the sheet dismissed.
                Button(
                    onClick = {
                        // duration* are the down-payment bounds, rent* the kilometre bounds.
                        FilterApplyAction(context, priceMin, priceMax, modelYearMin, modelYearMax, durationMin, durationMax, rentMin, rentMax, onApply, {}, selectedType)()
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = hasFilters

                ) {
                    Text(
                        text = ContextCompat.getString(context , R.string.str_accept)
                    )
                }
            }
        }
    }

}

/**
 * A single-line numeric text field that owns its text. Every edit is stored locally and then
 * forwarded raw to onNumberChanged, so the caller does all parsing and validation.
 */
@Composable
fun NumberPropertyField(  onNumberChanged: (String) -> Unit) {
    // The state is remembered per call site, so each field keeps its own text across
    // recompositions.
    var propertyValue = remember { mutableStateOf("") }
    // Filtering non-digits is left to the keyboard type: the field itself accepts any text and
    // forwards it unchanged.
    OutlinedTextField(
        value = propertyValue.value,
        onValueChange = {
            propertyValue.value = it
            onNumberChanged(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        shape =  RoundedCornerShape(8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = if (propertyValue.value.isEmpty()) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onBackground
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        ),
        singleLine = true
    )
}

/** A typed bound as a whole number: "1500.5" gives 1500, and text that is no number gives 0. */
private fun wholeNumber(text: String): Long = text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: 0

/**
 * A price-style text field that keeps its own text and forwards every edit raw to price. It uses a
 * decimal keyboard, so a decimal point can reach the caller, which is why callers parse the text
 * with wholeNumber.
 */
@Composable
fun SetPrice(price: (String) -> Unit) {

    // Local copy of the typed text, so the field shows what was entered whatever the caller does
    // with the value.
    var priceValue = remember { mutableStateOf("") }

    // The text is right-aligned with an RTL direction for the app's right-to-left locale, and the
    // leading slot shows a fixed unit label.
    OutlinedTextField(
        value = priceValue.value,
        onValueChange = {
            priceValue.value = it
            price(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        shape =  RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        ),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Right,
            textDirection = TextDirection.Rtl
        ),
        leadingIcon = {
            Text(text = "تومان")
        },
        singleLine = true
    )


}

/**
 * A tap-to-open dropdown that shows selected, or a hint when selected is empty. It reports the
 * picked option through onSelect and holds only its open/closed flag itself, so the caller owns
 * the selection.
 */
@Composable
fun SpinnerDropdown(
    context: Context,
    selected: String,
    options: List<String>,
    onSelect: (String) -> Unit,
) {
    // Open/closed flag. It is set true by tapping the box, and false by picking an item or
    // dismissing the menu.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable { expanded.value = true }
                .padding(12.dp), contentAlignment = Alignment.CenterStart
        ) {
            Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The arrow is rotated 180 degrees while the menu is open, as a visual open/closed
                // cue.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(if (expanded.value) 180f else 0f)
                )
                // An empty selected shows the category hint string in the dimmer onSecondary
                // color, and any other value shows as is in onBackground.
                Text(
                    text = selected.ifEmpty { ContextCompat.getString(context,R.string.str_category_title_hint) },
                    color = if (selected.isEmpty()) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // Dismissing by tapping outside only closes the menu and does not call onSelect, so the
        // previous choice stays.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color.White)
        ) {
            // Each option is passed back as its display label. The list has no empty entry, so
            // once a type is picked it cannot be cleared from this menu, and it keeps counting
            // toward hasFilters.
            options.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(text = item, modifier = Modifier, textAlign = TextAlign.End)
                    },
                    onClick = {
                        onSelect(item)
                        expanded.value = false
                    }
                )
            }
        }
    }

}
