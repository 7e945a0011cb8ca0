package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.SimilarAds

/**
 * Builds the ad detail list from whatever similarAdsState holds when the list content is invoked.
 */
class AdDetailLazyContent(
    private val similarAdsState: MutableState<SimilarAds>,
    private val loginDialogState: MutableState<Boolean>,
    private val slugState: MutableState<String>,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {

    /**
     * Null data gives one placeholder row. Otherwise there are always six rows: header, divider,
     * actions, pager, footer, then empty.
     */
    override fun invoke(p1: LazyListScope) {

        // Show a placeholder when there is no ad data
        if (similarAdsState.value.data == null) {
            p1.item {
                NotFoundedData()
            }
        } else {
            p1.item {
                SimilarAdsHeader(similarAdsState)
            }
            p1.item {
                SimilarAdsDivider(similarAdsState)
            }
            p1.item {
                SimilarAdsActions(similarAdsState, loginDialogState, slugState, navController)
            }
            p1.item {
                SimilarAdsPager(similarAdsState)
            }
            p1.item {
                SimilarAdsFooter(similarAdsState)
            }
            p1.item {
                SimilarAdsEmpty(similarAdsState)
            }
        }
    }
}
