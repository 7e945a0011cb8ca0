/*
 * Lays out the body of the post-ad form: a padded column with a background, holding one LazyColumn
 * whose items come from a PostAdLazyColumnContent built from the form's state holders. Each holder
 * is passed through as it stands, so the item content receives the same state objects the caller
 * owns. The Scaffold's inner padding arrives as the invoke parameter.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.DataPropertiesData

class PostAdScreenContent(
    val context: Context,
    val latitude: MutableDoubleState,
    val longitude: MutableDoubleState,
    val step: MutableIntState,
    val minCallTime: MutableLongState,
    val maxCallTime: MutableLongState,
    val photos: MutableState<List<CreateAdViewModel.GalleryImage>>,
    val name: MutableState<String>,
    val email: MutableState<String>,
    val phone: MutableState<String>,
    val address: MutableState<String>,
    val type: MutableState<String>,
    val city: MutableState<String>,
    val province: MutableState<String>,
    val selectedRootCategories: MutableState<List<String>>,
    val showErrorDialog: MutableState<Boolean>,
    val categoriesLoadState: State<Boolean>,
    val propertiesList: State<List<DataPropertiesData>>,
    val navController: NavHostController,
    val viewModel: CreateAdViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Modifier order matters here: the scaffold padding comes before the background, so the
        // fill stops at the bars, and the 16dp/24dp padding sits inside the fill. With the
        // LazyColumn's own 16dp content padding, items start 32dp from the fill's side edges and
        // 40dp from its top.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
                .background(Color(0xFFF0F0F0)).padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content is rebuilt only when one of these five keys changes; handing in a
            // different holder for any other field, such as name or step, keeps the previously
            // built content tied to the old holder.
            val content = remember(
                context,
                navController,
                viewModel,
                categoriesLoadState,
                propertiesList
            ) {
                PostAdLazyColumnContent(
                    context,
                    latitude,
                    longitude,
                    step,
                    minCallTime,
                    maxCallTime,
                    photos,
                    name,
                    email,
                    phone,
                    address,
                    type,
                    city,
                    province,
                    selectedRootCategories,
                    showErrorDialog,
                    categoriesLoadState,
                    propertiesList,
                    navController,
                    viewModel
                )
            }
            // The remembered object serves as the LazyColumn's item-building lambda, with 24dp
            // between items.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                content = content
            )
        }
    }
}
