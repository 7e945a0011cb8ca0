/*
 * Builds the Compose form for posting an ad: PostAdScreen holds every field's value in remembered
 * MutableState objects and hands them down to small field composables, which write user input back
 * into them. Choosing a category stores its slug and asks CreateAdViewModel to load that
 * category's properties, which DynamicPropertyForm renders by type and reports to
 * viewModel.setProperty; the slug also decides which price fields StaticProperty shows. Three
 * LaunchedEffects watch the view model's properties, gallery upload and create-ad flows to drive
 * loading indicators, the no-internet sheet and the submit result. The publish button checks five
 * values before setting isSubmitting and running CreateAdSubmitAction.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.CreateAd
import net.evtaria.bamanbefrosh.data.model.DataPropertiesData
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesModalBottomSheet
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesModalBottomSheet
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet
import net.evtaria.bamanbefrosh.widget.PicModalBottomSheet
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay

/**
 * Field caption placed above each input: the label text is aligned to the end, and when check is
 * true a small spacer and an asterisk in the error color follow it. The asterisk only marks the
 * field; the values that are actually required are checked by the publish button in PostAdScreen.
 */
@Composable
fun InitLabel(check: Boolean, label: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        Arrangement.End,
        Alignment.Top
    ) {

        Text(
            text = label,
            Modifier
                .wrapContentWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium
        )
        if (check) {
            Spacer(
                modifier = Modifier
                    .width(2.dp)
            )
            Text(
                text = "*",
                Modifier
                    .wrapContentWidth(),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Tappable box that opens the category sheet and shows the chosen category name, or the
 * please-select placeholder while nothing is chosen. The name is kept here only for display; the
 * slug goes upward through getSlug, and PostAdScreen uses it both for validation and to load the
 * category's properties.
 */
@Composable
fun CategoryChoose(
    context: Context,
    navController: NavHostController,
    getSlug: (String) -> Unit
) {
    val showModal = remember { mutableStateOf(false) }
    // Display text only; empty means nothing has been chosen yet, which also switches the text to
    // the onSecondary placeholder color.
    val selectedCategory = remember { mutableStateOf("") }

    Column {
        InitLabel(true, ContextCompat.getString(context, R.string.adCategory))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable { showModal.value = true }
                .padding(12.dp)
        ) {
            Text(
                text = selectedCategory.value.ifEmpty { context.getString(R.string.pleaseSelect) },
                modifier = Modifier.fillMaxWidth(),
                color = if (selectedCategory.value.isNotEmpty()) {
                    MaterialTheme.colorScheme.onBackground
                } else {
                    MaterialTheme.colorScheme.onSecondary
                },
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    if (showModal.value) {
        // The view model is obtained inside the if block, so it is requested only while the sheet
        // is shown.
        val categoriesViewModel: CategoriesViewModel = hiltViewModel()
        // The first lambda hides the sheet, the second keeps the value it receives as the shown
        // text, and the third passes its value on to getSlug.
        CategoriesModalBottomSheet(
            categoriesViewModel,
            navController,
            "null",
            { showModal.value = false },
            { selectedCategory.value = it },
            { getSlug(it) }
        )
    }
}

/**
 * Optional multi-line description field, at least 120dp tall, whose text goes straight into the
 * caller's descAction state. The label has no asterisk, and the publish check in PostAdScreen does
 * not look at this value.
 */
@Composable
fun InitDescription(context: Context, descAction: MutableState<String>) {
    Column {
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(false, ContextCompat.getString(context, R.string.CarDescription))
        OutlinedTextField(
            value = descAction.value,
            onValueChange = { descAction.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp),
            textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Rtl),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.surface,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
        )
    }
}

/**
 * Location section: a 200dp map where a tap writes the tapped point into latitude and longitude,
 * then a free-text address bound to address. Map and text are independent: typing an address does
 * not move the map, and tapping does not fill in the address. Until a tap, the coordinates keep
 * the caller's starting values, which are 0.0 in PostAdScreen.
 */
@Composable
fun InitAddressWithMap(
    context: Context,
    latitude: MutableState<Double>,
    longitude: MutableState<Double>,
    address: MutableState<String>
) {
    Column {
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(true, ContextCompat.getString(context, R.string.selectLocationOnMap))

        // clip comes after background, so the map view drawn inside is cut to the same rounded
        // corners as the white card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        ) {
            OSMMapViewNative(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .testTag("post_ad_map"),
                onLocationSelected = { lat, lng ->
                    latitude.value = lat
                    longitude.value = lng
                }
            )
        }

        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(true, ContextCompat.getString(context, R.string.addressDate))

        OutlinedTextField(
            value = address.value,
            onValueChange = { address.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 80.dp),
            textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Rtl),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.surface,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
        )
    }
}

/**
 * City picker and phone field. The city sheet reports a display name and an id separately. The id
 * goes into cityId, where 0 means no city and makes the publish check fail. The phone text lives
 * in local state and is copied into phoneNumber on every change.
 */
@Composable
fun InitCityAndAnother(
    context: Context,
    navController: NavHostController,
    cityId: MutableState<Int>,
    phoneNumber: MutableState<String>
) {
    val showModal = remember { mutableStateOf(false) }
    val selectedCity = remember { mutableStateOf("") }
    // Local copy of the phone text. It starts empty and is not read from phoneNumber, so data
    // flows only outward, from edits made here.
    val phone = remember { mutableStateOf("") }

    Column {
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(true, ContextCompat.getString(context, R.string.adCity))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable { showModal.value = true }
                .padding(12.dp)
        ) {
            Text(
                text = selectedCity.value.ifEmpty { context.getString(R.string.pleaseSelect) },
                modifier = Modifier.fillMaxWidth(),
                color = if (selectedCity.value.isNotEmpty()) {
                    MaterialTheme.colorScheme.onBackground
                } else {
                    MaterialTheme.colorScheme.onSecondary
                },
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(true, ContextCompat.getString(context, R.string.phoneNumberMustMainPage))

        // The left-to-right direction and the phone keyboard keep the digits in entry order inside
        // an otherwise right-to-left form.
        OutlinedTextField(
            value = phone.value,
            onValueChange = {
                phone.value = it
                phoneNumber.value = it
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Ltr),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.surface,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
        )
    }

    if (showModal.value) {
        // Null values from the sheet become an empty name and id 0, so a cleared selection reads
        // as unselected to the publish check.
        ProvincesModalBottomSheet(
            navController,
            { showModal.value = false },
            { selectedCity.value = it as String? ?: "" },
            { cityId.value = it as Int? ?: 0 }
        )
    }
}

/**
 * Full-width indeterminate bar, shown below the top bar while isLoading is set from the properties
 * flow.
 */
@Composable
fun HorizontalLoading() {
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * Input for properties of type options: a read-only text field anchors an exposed dropdown built
 * from the property's options. The text changes only when an option is picked. Picking one closes
 * the menu and reports it under the property key; a null key is sent as an empty string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownPropertyField(
    property: DataPropertiesData,
    valueState: MutableState<String>,
    onValueChange: (String, String) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The empty onValueChange together with readOnly means typing is ignored. menuAnchor ties
        // the menu's position and its open and close toggle to this field.
        OutlinedTextField(
            value = valueState.value,
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Null options give an empty menu. The shown text, the stored text and the value sent
            // out are all the option label.
            property.options.orEmpty().forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option.label ?: "") },
                    onClick = {
                        valueState.value = option.label ?: ""
                        expanded.value = false
                        onValueChange(property.key ?: "", option.label ?: "")
                    }
                )
            }
        }
    }
}

/**
 * Input for min_max properties: a single-line field with a number keyboard. Each edit stores the
 * raw text and reports it with the property key. Nothing is parsed or range-checked here, so
 * pasted non-digit text is passed on as it is.
 */
@Composable
fun NumberPropertyField(
    property: DataPropertiesData,
    valueState: MutableState<String>,
    onValueChange: (String, String) -> Unit
) {
    OutlinedTextField(
        value = valueState.value,
        onValueChange = {
            valueState.value = it
            onValueChange(property.key ?: "", it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = if (valueState.value.isEmpty()) {
                MaterialTheme.colorScheme.onSecondary
            } else {
                MaterialTheme.colorScheme.onBackground
            }
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )
}

/**
 * Input for price properties. Unlike the other property fields, it keeps its own priceState rather
 * than the valueState the form creates, and it reports each raw edit with the property key. The
 * decimal keyboard allows a dot, and the text is never turned into a number.
 */
@Composable
fun PricePropertyField(
    property: DataPropertiesData,
    onValueChange: (String, String) -> Unit
) {
    val priceState = remember { mutableStateOf("") }

    OutlinedTextField(
        value = priceState.value,
        onValueChange = {
            priceState.value = it
            onValueChange(property.key ?: "", it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Right,
            textDirection = TextDirection.Rtl
        ),
        leadingIcon = { Text(text = "تومان") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )
}

/**
 * Free-text property field. TextDirection.Content takes the direction from the characters typed,
 * so the text is laid out right-to-left or left-to-right to match the script.
 */
@Composable
fun StringPropertyField(
    property: DataPropertiesData,
    valueState: MutableState<String>,
    onValueChange: (String, String) -> Unit
) {
    OutlinedTextField(
        value = valueState.value,
        onValueChange = {
            valueState.value = it
            onValueChange(property.key ?: "", it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Content),
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )
}

/**
 * Renders one labelled input per property, in list order, and picks the input by the exact type
 * string. A property gets an asterisk when its validator is neither null nor empty. Every input
 * reports key and value pairs through onValueChange, which PostAdScreen forwards to
 * viewModel.setProperty. An unknown type shows a red notice in place of an input and reports
 * nothing.
 */
@Composable
fun DynamicPropertyForm(
    properties: List<DataPropertiesData>,
    onValueChange: (String, String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        for (data in properties) {
            // remember inside the loop is tied to the loop position. Each property therefore gets
            // its own text state that survives recomposition, and a property at the same position
            // in a newly loaded list starts from the text left there.
            val valueState = remember { mutableStateOf("") }

            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )

            val isRequired = !data.validator.isNullOrEmpty()
            InitLabel(isRequired, data.label ?: "")

            when (data.type) {
                "options" -> DropdownPropertyField(data, valueState, onValueChange)
                "string" -> StringPropertyField(data, valueState, onValueChange)
                "price" -> PricePropertyField(data, onValueChange)
                "min_max" -> NumberPropertyField(data, valueState, onValueChange)
                else -> Text(
                    "نوع فیلد پشتیبانی نمی\u200cشود",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.Red
                )
            }
        }
    }
}

/**
 * Fixed fields every ad needs: a title, an ad type and, depending on the category slug, price
 * inputs or a condition picker. It writes title, isPublished, type, price and downPayment into the
 * caller's state, while the local states only hold the text shown in each control. All local
 * states are remembered with index as their key, so a new index resets them.
 */
@Composable
fun StaticProperty(
    context: Context,
    slug: String,
    index: Int,
    onValueChange: (String, String) -> Unit,
    title: MutableState<String>,
    isPublished: MutableState<String>,
    type: MutableState<String>,
    price: MutableState<Long>,
    downPayment: MutableState<Long>
) {
    val titleTextField = remember(index) { mutableStateOf("") }
    val publish = remember(index) { mutableStateOf("") }
    val type1 = remember(index) { mutableStateOf("") }
    val isPrice = remember(index) { mutableStateOf(false) }

    Column {
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        InitLabel(true, ContextCompat.getString(context, R.string.AdTitle))

        OutlinedTextField(
            value = titleTextField.value,
            onValueChange = {
                titleTextField.value = it
                title.value = it
            },
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Rtl),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.surface,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
        )

        Spacer(
            modifier = Modifier
                .height(24.dp)
        )

        InitLabel(true, ContextCompat.getString(context, R.string.adType))

        val options2 = listOf(
            context.getString(R.string.sale),
            context.getString(R.string.pasaj)
        )

        // The chosen label is mapped to the code sent on submit: the first option gives sell and
        // the second gives car_pool. The labels are compared with the current localized strings,
        // and the chosen label always becomes the shown text.
        SpinnerDropdown(publish.value, options2) { selectedItem ->
            when (selectedItem) {
                context.getString(R.string.sale) -> isPublished.value = "sell"
                context.getString(R.string.pasaj) -> isPublished.value = "car_pool"
            }
            publish.value = selectedItem
        }

        // The slug text decides the price layout. If it contains the first word, deposit and
        // monthly fields appear; otherwise, if it contains the second word, a single price
        // appears; in every other case a condition picker appears. When both words are present,
        // the first check wins.
        if (slug.contains("اجاره")) {
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            InitLabel(true, ContextCompat.getString(context, R.string.prePrice))

            // With getType deposit the value is written to downPayment, and with rent it is
            // written to price, so both values reach the submit.
            SetPrice(
                index,
                "deposit",
                price,
                downPayment
            )

            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            InitLabel(true, ContextCompat.getString(context, R.string.monthlyRent))

            SetPrice(
                index,
                "rent",
                price,
                downPayment
            )
            // Written during composition, so type holds sale whenever this branch is shown. That
            // satisfies the non-empty type check in the publish button without any picker.
            type.value = "sale"
        } else if (slug.contains("کرایه")) {
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            InitLabel(true, ContextCompat.getString(context, R.string.dailyPrice))

            SetPrice(
                index,
                "price",
                price,
                downPayment
            )
            type.value = "sale"
        } else {
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            InitLabel(true, ContextCompat.getString(context, R.string.Situation))
            // "sale" is never a condition code, so a value left from another branch is cleared.
            if (type.value == "sale") {
                type.value = ""
                // The shown choice is cleared along with the code, so the picker goes back to its
                // placeholder and a condition has to be picked again.
                type1.value = ""
            }
            val options = listOf(
                context.getString(R.string.zeroKiloMetraz),
                context.getString(R.string.UseCar),
                context.getString(R.string.DamagedCar)
            )
            // The options map to new, old and crashed. isPrice is true only for the used option,
            // so the price field appears for it and disappears when another condition is chosen;
            // hiding the field leaves the price value unchanged.
            SpinnerDropdown(type1.value, options) { selectedItem ->
                when (selectedItem) {
                    context.getString(R.string.zeroKiloMetraz) -> type.value = "new"
                    context.getString(R.string.UseCar) -> type.value = "old"
                    context.getString(R.string.DamagedCar) -> type.value = "crashed"
                }
                type1.value = selectedItem
                isPrice.value = selectedItem == context.getString(R.string.UseCar)
            }

            if (isPrice.value) {
                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                )
                InitLabel(true, ContextCompat.getString(context, R.string.price))
                SetPrice(
                    index,
                    "price",
                    price,
                    downPayment
                )
            }
        }
    }
}

/**
 * Image section: a button opens the picture picker sheet, and the picks are handled by
 * GalleryPickerListener, which receives the shared loading and no-internet flags. While
 * showLoadingGallery is true, a spinner sits inside the button in front of its text.
 */
@Composable
fun InitGallery(
    context: Context,
    navController: NavHostController,
    viewModel: CreateAdViewModel,
    showLoadingGallery: MutableState<Boolean>,
    showNoInternetSheet: MutableState<Boolean>
) {
    val showPicker = remember { mutableStateOf(false) }

    Column {
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )

        InitLabel(false, ContextCompat.getString(context, R.string.AddPic))

        // The outer row is the clickable element and fills the width, so a tap anywhere along the
        // row opens the picker, not only a tap on the colored button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showPicker.value = true },
            horizontalArrangement = Arrangement.End
        ) {
            Row(
                modifier = Modifier
                    .width(138.dp)
                    .height(52.dp)
                    .padding(top = 8.dp, bottom = 8.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showLoadingGallery.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                Text(
                    text = ContextCompat.getString(context, R.string.uploadFirstPic),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                Icon(
                    painter = painterResource(id = R.drawable.image),
                    contentDescription = "Unlimited Icon",
                    modifier = Modifier.padding(start = 4.dp),
                    tint = Color.White
                )
            }
        }

        // Uploaded images are shown in a grid, each with a remove button.
        if (viewModel.selectedImages.isNotEmpty()) {
            GalleryGridContent(viewModel).Content()
        }
    }

    if (showPicker.value) {
        PicModalBottomSheet(
            { showPicker.value = false },
            GalleryPickerListener(showLoadingGallery, context, showNoInternetSheet, viewModel, navController)
        )
    }
}

/**
 * Stateless selector: the caller owns the selected text and updates it in onSelect, while this
 * composable only tracks whether the menu is open. An empty selection shows a placeholder in the
 * onSecondary color, and the arrow icon turns 180 degrees while the menu is open.
 */
@Composable
fun SpinnerDropdown(
    selected: String,
    options: List<String>,
    onSelect: (String) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable { expanded.value = true }
                .padding(12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expanded.value) 180f else 0f)
                )
                Text(
                    text = if (selected.isEmpty()) "انتخاب کنید" else selected,
                    color = if (selected.isEmpty()) {
                        MaterialTheme.colorScheme.onSecondary
                    } else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color.White)
        ) {
            // onSelect runs before the menu closes, so the caller's state is updated within the
            // same click.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        onSelect(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Price input that routes the parsed number by getType: deposit goes to downPayment, rent and
 * price go to price, and any other value only updates the text. toLongOrNull with 0 as the
 * fallback means 2500000 gives 2500000, while an empty field, 1.5 from the decimal keyboard, 12a,
 * or a value beyond Long range all give 0. The raw text is stored separately, so the field still
 * shows what was typed.
 */
@Composable
fun SetPrice(
    index: Int,
    getType: String,
    price: MutableState<Long>,
    downPayment: MutableState<Long>
) {
    val setPrice1 = remember(index) { mutableStateOf("") }

    OutlinedTextField(
        value = setPrice1.value,
        onValueChange = {
            setPrice1.value = it
            when (getType) {
                "deposit" -> downPayment.value = it.toLongOrNull() ?: 0L
                "rent", "price" -> price.value = it.toLongOrNull() ?: 0L
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Right,
            textDirection = TextDirection.Rtl
        ),
        leadingIcon = { Text(text = "تومان") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.surface,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )
}

/**
 * Wraps an osmdroid MapView in Compose. The factory runs once, when the view is created. It sets
 * the tile source, multi-touch zoom, the starting zoom and center, and adds an overlay that turns
 * single taps into onLocationSelected calls. The listener is captured in the factory, so the
 * lambda from the first composition stays in use.
 */
@Composable
fun OSMMapViewNative(
    modifier: Modifier = Modifier,
    onLocationSelected: (latitude: Double, longitude: Double) -> Unit
) {
    AndroidView(
        factory = { mapContext ->
            MapView(mapContext).apply {
                setTileSource(TileSourceFactory.MAPNIK)
                setMultiTouchControls(true)
                controller.setZoom(5.5)
                // Initial center of the map
                controller.setCenter(GeoPoint(32.4279, 53.688))
                overlays.add(MapEventsOverlay(object : MapEventsReceiver {
                    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                        if (p != null) {
                            onLocationSelected(p.latitude, p.longitude)
                        }
                        // Returning true marks the tap as handled, even when the point is null.
                        // Long presses return false, so they pass on to other overlays.
                        return true
                    }

                    override fun longPressHelper(p: GeoPoint?): Boolean = false
                }))
            }
        },
        modifier = modifier
    )
}

/**
 * Screen entry point: it owns all the form state, collects the view model's flows, and lays out
 * the top bar above the scrolling form. Child composables write into the remembered states, and
 * the publish click reads them all in one pass.
 */
@Composable
fun PostAdScreen(
    navController: NavHostController,
    viewModel: CreateAdViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Both collect the same properties flow: catesState drives the loading and error effect, and
    // dataPropertiesState supplies the property list to the form.
    val catesState = viewModel.propertiesResourceFlow.collectAsState()
    val dataPropertiesState = viewModel.propertiesResourceFlow.collectAsState()

    val showNoInternetSheet = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    // These two are filled in by GalleryUploadEffect when an upload result arrives.
    val uploadedImageCount = remember { mutableIntStateOf(0) }
    val uploadedImageId = remember { mutableStateOf("") }

    val uploadImageState = viewModel.galleryResourceFlow.collectAsState()

    val showLoadingGallery = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("") }
    val cityId = remember { mutableIntStateOf(0) }
    val isPublished = remember { mutableStateOf("") }
    val type = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val showValidationError = remember { mutableStateOf(false) }
    val phoneNumber = remember { mutableStateOf("") }
    val price = remember { mutableLongStateOf(0L) }
    val downPayment = remember { mutableLongStateOf(0L) }
    // The coordinates start at 0.0 and change only when the map is tapped.
    val latitude = remember { mutableDoubleStateOf(0.0) }
    val longitude = remember { mutableDoubleStateOf(0.0) }
    val address = remember { mutableStateOf("") }

    val submitAdState = viewModel.createAdResultFlow.collectAsState()

    val isSubmitting = remember { mutableStateOf(false) }

    if (showNoInternetSheet.value) {
        // The sheet's first callback does nothing, and dismissing it only clears
        // showNoInternetSheet.
        NoInternetBottomSheet(context, {}, { showNoInternetSheet.value = false }, false)
    }

    // Runs on first composition and again only when the status value changes, so two results in a
    // row with the same status do not run it again. ERROR also opens the no-internet sheet.
    LaunchedEffect(catesState.value.status) {
        when (catesState.value.status) {
            Status.LOADING -> isLoading.value = true
            Status.SUCCESS -> isLoading.value = false
            Status.ERROR -> {
                isLoading.value = false
                showNoInternetSheet.value = true
            }
            else -> {}
        }
    }

    // Like the effect above, this runs on first composition with the flow's initial status and
    // then on every change of the upload status.
    LaunchedEffect(uploadImageState.value.status) {
        // SUCCESS keeps the returned id and file and appends them to the view model's images.
        GalleryUploadEffect(
            showLoadingGallery, viewModel, uploadedImageCount, uploadedImageId,
            showNoInternetSheet, context, uploadImageState as State<Resource<Gallery>>
        ).handle()
    }

    LaunchedEffect(submitAdState.value.status) {
        // Only react to results of a submit started on this screen
        if (isSubmitting.value) {
            CreateAdResultEffect(
                isSubmitting, navController, showNoInternetSheet, context,
                submitAdState as State<Resource<CreateAd>>
            ).handle()
        }
    }

    bamanbefroshTheme(false) {
        // Remembered inside the theme content. It is set only through CategoryChoose, and it is
        // read by the publish check and by StaticProperty.
        val categorySlug = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isSubmitting.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = "انتشار",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.clickable {
                            // Five values are required here: the title, a city id other than 0, a
                            // category slug, an ad type and a type code. Slugs that take a price
                            // branch in StaticProperty already set type to sale, so those ads pass
                            // once the other four values are filled in; every other slug needs a
                            // condition to be picked.
                            if (title.value.isEmpty() || cityId.intValue == 0 || categorySlug.value.isEmpty() ||
                                isPublished.value.isEmpty() || type.value.isEmpty()
                            ) {
                                showValidationError.value = true
                            } else {
                                showValidationError.value = false
                                // Must be set before the submit. If the result arrived first, the
                                // effect above would see isSubmitting false and ignore it.
                                isSubmitting.value = true
                                // Arguments are positional; is_published is sent true once the
                                // sale type is chosen.
                                CreateAdSubmitAction(
                                    viewModel, isSubmitting, categorySlug, cityId, title,
                                    description, phoneNumber, mutableStateOf(isPublished.value.isNotEmpty()),
                                    price, downPayment, address, latitude, longitude, type, navController
                                ).invoke()
                            }
                        }
                    )
                }
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.clickable { navController.popBackStack() }
                )
            }

            if (isLoading.value) {
                HorizontalLoading()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                if (showValidationError.value) {
                    Text(
                        text = "لطفا فیلدهای ستاره\u200cدار را کامل کنید",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Choosing a category stores the slug and starts loading its properties. The
                // result arrives through propertiesResourceFlow and fills the dynamic form below.
                CategoryChoose(context, navController) { slug ->
                    categorySlug.value = slug
                    viewModel.loadDataProperties(slug, navController)
                }

                // The data is cast with as?, so any other payload, or a null, gives an empty list
                // and the dynamic form is skipped.
                val properties = (dataPropertiesState.value.data as? Properties)?.data.orEmpty()
                if (properties.isNotEmpty()) {
                    DynamicPropertyForm(properties) { id, value ->
                        viewModel.setProperty(id, value)
                    }
                }

                // index is fixed at 0 here, so the index-keyed states in StaticProperty are never
                // reset through their key.
                StaticProperty(
                    context,
                    categorySlug.value,
                    0,
                    { id, value -> viewModel.setProperty(id, value) },
                    title,
                    isPublished,
                    type,
                    price,
                    downPayment
                )

                // The calls appear in on-screen order: after the fixed fields come location, then
                // city and phone, then images, then the description.
                InitAddressWithMap(context, latitude, longitude, address)

                InitCityAndAnother(context, navController, cityId, phoneNumber)

                InitGallery(context, navController, viewModel, showLoadingGallery, showNoInternetSheet)

                InitDescription(context, description)
            }
        }
    }
}
