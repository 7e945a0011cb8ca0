/*
 * Shows phone information for the ad in shared state as a lazy-list item. The bookmark and dialog
 * states are passed as MutableState objects, not their values, so PhoneInfoSection can both read
 * and set them.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.SimilarAds

class SimilarAdsPhoneItem(
    private val similarAdsState: MutableState<SimilarAds>,
    private val bookmarkedState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PhoneInfoSection(
            navController = navController,
            ads = similarAdsState.value.data,
            bookmarkedState = bookmarkedState,
            showNoInternetSheet = dialogState,
        )
    }
}
