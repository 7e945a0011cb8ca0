/*
 * Supplies the post-ad screen's lazy list content as a function that runs on a LazyListScope. The
 * constructor collects the form's states, the category and property lists, the navigation
 * controller and the view model. invoke hands all of them to PostAdLazyColumnContent0 inside a
 * single list item. The states are forwarded as holders and not read here, so this class keeps no
 * values of its own and the composable receives the live holders.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

internal class PostAdLazyColumnContent(
    private val context: Context,
    private val latitudeState: MutableDoubleState,
    private val longitudeState: MutableDoubleState,
    private val imageCountState: MutableIntState,
    private val minPriceState: MutableLongState,
    private val maxPriceState: MutableLongState,
    private val categorySlugState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val cityState: MutableState<Any?>,
    private val negotiableState: MutableState<Any?>,
    private val addressState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val propertiesLoadState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val selectedOptionState: MutableState<Any?>,
    private val categoriesState: State<Any?>,
    private val propertiesState: State<Any?>,
    private val navController: NavHostController,
    private val viewModel: CreateAdViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The whole form is one item, so the lazy list has a single entry and lays the form out as
        // one unit rather than row by row. The twenty arguments keep the constructor's order, so
        // adding a state means adding it both to the constructor and at the matching position
        // here.
        lazyListScope.item {
            PostAdLazyColumnContent0(
                context,
                latitudeState,
                longitudeState,
                imageCountState,
                minPriceState,
                maxPriceState,
                categorySlugState,
                titleState,
                descriptionState,
                cityState,
                negotiableState,
                addressState,
                phoneState,
                propertiesLoadState,
                loadingState,
                selectedOptionState,
                categoriesState,
                propertiesState,
                navController,
                viewModel,
            )
        }
    }
}
