/*
 * Renders a full-width, 48dp-high submit button inside a light grey strip padded by 16dp. The
 * click action is built by createAdSubmitAction from the view model, the navigation controller and
 * every form state holder. The same isLoading holder is handed both to that action and to the
 * label, which ties the action and the spinner together.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * All state holders belong to the caller and must be the same objects the form writes to.
 * Otherwise the submit action would read values that differ from what the user entered.
 */
internal class SubmitButtonSection(
    private val context: Context,
    private val viewModel: CreateAdViewModel,
    private val navController: NavHostController,
    private val isLoading: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val selectedIndex: MutableIntState,
    private val description: MutableState<String>,
    private val phone: MutableState<String>,
    private val address: MutableState<String>,
    private val category: MutableState<String>,
    private val minPrice: MutableLongState,
    private val maxPrice: MutableLongState,
    private val imageUris: MutableState<List<Uri>>,
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val locationName: MutableState<String>,
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The action is cached per viewModel and navController only. The state holders are
            // captured but are not keys, so replacing a holder object would leave the action
            // holding the old one. Because holders are passed rather than their values, later
            // edits stay reachable from the action.
            val onClick = remember(viewModel, navController) {
                createAdSubmitAction(
                    viewModel = viewModel,
                    isLoading = isLoading,
                    title = title,
                    selectedIndex = selectedIndex,
                    description = description,
                    phone = phone,
                    address = address,
                    category = category,
                    minPrice = minPrice,
                    maxPrice = maxPrice,
                    imageUris = imageUris,
                    latitude = latitude,
                    longitude = longitude,
                    locationName = locationName,
                    navController = navController
                )
            }

            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                content = {
                    SubmitButtonLabel(context, isLoading).Content(this)
                }
            )
        }
    }
}
