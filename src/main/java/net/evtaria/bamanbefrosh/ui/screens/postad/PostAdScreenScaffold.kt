/*
 * Assembles the post-ad screen inside a Material 3 Scaffold from a top bar, the form body and a
 * bottom bar, all built from state holders handed in by the caller. The body gets the Scaffold's
 * inner padding so the bars do not cover it. The state is split between the parts: zoom reaches
 * only the bottom bar, while photos, the category state, the properties list and the error-dialog
 * flag reach only the body.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataPropertiesData

class PostAdScreenScaffold(
    val context: Context,
    val viewModel: CreateAdViewModel,
    val navController: NavHostController,
    val zoom: MutableState<Double>,
    val name: MutableState<String>,
    val step: MutableIntState,
    val email: MutableState<String>,
    val province: MutableState<String>,
    val type: MutableState<String>,
    val phone: MutableState<String>,
    val minCallTime: MutableLongState,
    val maxCallTime: MutableLongState,
    val city: MutableState<String>,
    val longitude: MutableDoubleState,
    val latitude: MutableDoubleState,
    val address: MutableState<String>,
    val categoriesLoadState: State<Boolean>,
    val propertiesList: State<List<DataPropertiesData>>,
    val photos: MutableState<List<CreateAdViewModel.GalleryImage>>,
    val selectedRootCategories: MutableState<List<String>>,
    val showErrorDialog: MutableState<Boolean>
) {

    /**
     * Reads no state itself; it only forwards the holders to the three parts.
     */
    @Composable
    operator fun invoke() {
        // Each part object is created anew every time its slot recomposes, since none is
        // remembered here. The bottom bar takes its sixteen arguments by position, so their order
        // has to match that constructor's parameter order, while the body's arguments are named
        // and can be reordered.
        Scaffold(
            topBar = {
                PostAdScreenTopBar(context = context).invoke()
            },
            content = {
                PostAdScreenContent(
                    context = context,
                    latitude = latitude,
                    longitude = longitude,
                    step = step,
                    minCallTime = minCallTime,
                    maxCallTime = maxCallTime,
                    photos = photos,
                    name = name,
                    email = email,
                    phone = phone,
                    address = address,
                    type = type,
                    city = city,
                    province = province,
                    selectedRootCategories = selectedRootCategories,
                    categoriesLoadState = categoriesLoadState,
                    propertiesList = propertiesList,
                    showErrorDialog = showErrorDialog,
                    viewModel = viewModel,
                    navController = navController
                ).invoke(paddingValues = it)
            },
            bottomBar = {
                PostAdScreenBottomBar(
                    viewModel,
                    navController,
                    zoom,
                    name,
                    step,
                    email,
                    province,
                    type,
                    phone,
                    minCallTime,
                    maxCallTime,
                    city,
                    longitude,
                    latitude,
                    address,
                    context
                ).invoke()
            }
        )
    }
}
