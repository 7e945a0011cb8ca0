/*
 * Resets the post-ad form when the user picks a category, then starts loading that category's
 * properties. It serves as a (String) -> Unit callback. invoke stores the chosen slug and moves
 * the view model's step counter forward. It then clears the picked images and blanks every field
 * state before the load call, so the new category shows no values left over from the old one.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class CategoryChangeHandler(
    private val slugState: MutableState<Any?>,
    private val viewModel: CreateAdViewModel,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val cityState: MutableState<Any?>,
    private val negotiableState: MutableState<Any?>,
    private val minPriceState: MutableLongState,
    private val maxPriceState: MutableLongState,
    private val latitudeState: MutableDoubleState,
    private val longitudeState: MutableDoubleState,
    private val addressState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val propertiesLoadState: MutableState<Any?>,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(slug: String) {
        slugState.value = slug
        viewModel.selectedStep.intValue += 1
        if (viewModel.selectedImages.isNotEmpty()) {
            // removeAll with an always-true predicate empties the same list in place, and the
            // isNotEmpty check skips the call when nothing was picked.
            viewModel.selectedImages.removeAll { true }
        }
        // Reset the form for the newly chosen category
        titleState.value = ""
        descriptionState.value = ""
        cityState.value = ""
        negotiableState.value = false
        minPriceState.longValue = 0L
        maxPriceState.longValue = 0L
        // Zero coordinates are what CreateAdSubmitAction treats as no location, so after this
        // reset both are sent as null.
        latitudeState.doubleValue = 0.0
        longitudeState.doubleValue = 0.0
        addressState.value = ""
        phoneState.value = ""
        propertiesLoadState.value = true
        viewModel.loadDataProperties(slug, navController)
    }
}
