/*
 * Lays out the post-ad form inside one lazy list item, using state holders that the caller creates
 * and owns. Content reads several of these values, so when one changes Compose recomposes and
 * sections appear or disappear. The category chooser always shows, most other sections wait for a
 * non-empty titleText, and the dynamic property form waits for loaded properties.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.utlis.Resource

/**
 * Each field is the caller's own state object rather than a copy of its value, so any write
 * through it is seen by every composable that shares the same holder.
 */
internal class PostAdFormItem(
    private val context: Context,
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val selectedIndex: MutableIntState,
    private val minPrice: MutableLongState,
    private val maxPrice: MutableLongState,
    private val showTypeDialog: MutableState<Boolean>,
    private val titleText: MutableState<String>,
    private val description: MutableState<String>,
    private val phone: MutableState<String>,
    private val address: MutableState<String>,
    private val category: MutableState<String>,
    private val locationName: MutableState<String>,
    private val imageUris: MutableState<List<Uri>>,
    private val selectedDistrict: MutableState<String>,
    private val selectedCity: MutableState<String>,
    private val properties: State<Properties>,
    private val propertiesResource: State<Resource<Properties>>,
    private val navController: NavHostController,
    private val viewModel: CreateAdViewModel
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        // بخش انتخاب دسته‌بندی
        categoryChooser(context, navController, remember(viewModel, navController) {
            categoryChangeHandler(
                titleText = titleText,
                viewModel = viewModel,
                description = description,
                imageUris = imageUris,
                category = category,
                phone = phone,
                minPrice = minPrice,
                maxPrice = maxPrice,
                latitude = latitude,
                longitude = longitude,
                locationName = locationName,
                address = address,
                showTypeDialog = showTypeDialog,
                navController = navController
            )
        })

        if (showTypeDialog.value)
            horizontalLoading()


        // نمایش PropertyForm زمانی که دسته‌بندی انتخاب شده باشد
        if (titleText.value.isNotEmpty()) {
            // The index follows the view model's selectedStep. The entry handler is remembered per
            // viewModel and built with 0, while the dynamic form's handler is built with 1.
            staticProperty(
                context = context,
                type = titleText.value,
                index = viewModel.selectedStep.intValue,
                onValueChanged = remember(viewModel) { propertyEntryHandler(viewModel, 0) },
                description = description,
                phone = phone,
                address = address,
                minPrice = minPrice,
                maxPrice = maxPrice
            )
        }


        // نمایش PropertyForm زمانی که properties وجود داشته باشد
        if (!properties.value.data.isEmpty()) {
            // The check reads properties, but the rows come from propertiesResource. While that
            // resource holds no data, an empty list is passed rather than null.
            dynamicPropertyForm(
                data = propertiesResource.value.data?.data ?: emptyList(),
                onValueChanged = remember(viewModel) {
                    propertyEntryHandler(
                        viewModel,
                        1
                    )
                }
            )
        }

        if (titleText.value.isNotEmpty()) {
            // These sections share the same gate as the static fields. While titleText is empty,
            // only the chooser, the loading indicator and possibly the dynamic form can show.
            initCityAndAnother(
                context = context,
                navController = navController,
                selectedIndex = selectedIndex,
                category = category,
            )
            initAddressWithMap(context, latitude, longitude, locationName)
            initDescription(context = context, imageUris = imageUris)
            initGallery(
                context = context,
                navController = navController,
                viewModel = viewModel,
                selectedDistrict = selectedDistrict,
                selectedCity = selectedCity
            )
        }
    }
}
