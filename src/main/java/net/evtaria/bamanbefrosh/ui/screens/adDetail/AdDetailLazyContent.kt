/*
 * Fills the ad detail lazy list from the shared similar-ads state. A null data field yields a
 * single NotFoundedData item. Otherwise six items are added in a fixed order: image slider,
 * summary, phone, properties, description and map. Every section reads the same similarAdsState,
 * and only the phone section also gets the login dialog state, slugState and navController.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.SimilarAds

class AdDetailLazyContent(
    private val similarAdsState: MutableState<SimilarAds>,
    private val loginDialogState: MutableState<Boolean>,
    private val slugState: MutableState<Boolean>,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {

        // Show a placeholder when there is no ad data
        if (similarAdsState.value.data == null) {
            p1.item {
                NotFoundedData()
            }
        } else {
            // Each section object is invoked with the item scope, so it draws inside its own lazy
            // item, and the order of these calls is the order on screen.
            p1.item {
                SimilarAdsImageSliderItem(similarAdsState)(this)
            }
            p1.item {
                SimilarAdsSummaryItem(similarAdsState)(this)
            }
            p1.item {
                SimilarAdsPhoneItem(similarAdsState, loginDialogState, slugState, navController)(this)
            }
            p1.item {
                SimilarAdsPropertiesItem(similarAdsState)(this)
            }
            p1.item {
                SimilarAdsDescriptionItem(similarAdsState)(this)
            }
            p1.item {
                MapCardItem(similarAdsState)(this)
            }
        }
    }
}
