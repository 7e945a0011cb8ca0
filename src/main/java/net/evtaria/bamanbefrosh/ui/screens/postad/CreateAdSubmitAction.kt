/*
 * Gathers the post-ad form's state and passes it to the view model's loadDataCreateAd in one
 * submit call. invoke first reads the property values and the selected images' ids, and only then
 * sets the loading flag. It then converts each optional field, so a 0 number, a 0.0 coordinate or
 * an empty string becomes null. Required values are cast directly, so when invoked the slug and
 * title states must hold Strings and the negotiable state a Boolean, or the cast throws.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

internal class CreateAdSubmitAction(
    private val viewModel: CreateAdViewModel,
    private val loadingState: MutableState<Boolean>,
    private val categorySlugState: State<Any?>,
    private val categoryState: MutableIntState,
    private val titleState: State<Any?>,
    private val subtitleState: State<Any?>,
    private val balanceState: State<Any?>,
    private val negotiableState: State<Any?>,
    private val feeState: MutableLongState,
    private val durationState: MutableLongState,
    private val cityState: State<Any?>,
    private val latitudeState: MutableDoubleState,
    private val longitudeState: MutableDoubleState,
    private val addressState: State<Any?>,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val propertyValueSnapshot = viewModel.propertyValues.value
        // toList copies the list before mapping, and each id is sent in its string form, so an id
        // of 42 is sent as "42".
        val imageIds = viewModel.selectedImages.toList().map { it.id.toString() }
        loadingState.value = true
        // Zero and empty form values are sent as null
        viewModel.loadDataCreateAd(
            categorySlugState.value as String,
            if (categoryState.intValue != 0) {
                categoryState.intValue
            } else {
                null
            },
            imageIds,
            propertyValueSnapshot,
            titleState.value as String,
            if (subtitleState.value != "") {
                subtitleState.value as String
            } else {
                null
            },
            if (balanceState.value != "") {
                balanceState.value as String
            } else {
                null
            },
            negotiableState.value as Boolean,
            if (feeState.longValue != 0L) {
                feeState.longValue
            } else {
                null
            },
            if (durationState.longValue != 0L) {
                durationState.longValue
            } else {
                null
            },
            if (cityState.value != "") {
                cityState.value as String
            } else {
                null
            },
            if (longitudeState.doubleValue == 0.0) {
                null
            } else {
                longitudeState.doubleValue
            },
            if (latitudeState.doubleValue == 0.0) {
                null
            } else {
                latitudeState.doubleValue
            },
            if (addressState.value != "") {
                addressState.value as String
            } else {
                null
            },
            navController
        )
    }
}
