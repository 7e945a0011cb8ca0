/*
 * Builds the home screen as a callable composable: a fixed top bar above a vertically scrolled
 * column of search, categories, three loading-guarded sections, an optional ad list and two bottom
 * sheets. All screen state comes in through the constructor as Compose state holders owned by the
 * caller, so each recomposition reads their current values and writes only the receipt and
 * auction-sheet flags. The banner, asset-price and brand sections each hand their Resource status
 * and message to LoadingPage, together with a remembered HomeLaunchAction that differs only in its
 * last integer argument. Both sheets are driven by showReceipt and showAuctionSheet plus data read
 * from G.transaction.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.ui.screens.adDetail.FlagSetterAction
import net.evtaria.bamanbefrosh.ui.screens.ads.StateSetterLambda
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionBottomSheet
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.widget.LoadingPage

/**
 * Keeps every state holder by reference, so reading their values inside invoke ties recomposition
 * to changes made by the caller or by the actions created below.
 */
internal class HomeScreenLambda(
    private val cityState: MutableState<String>,
    private val navController: NavHostController,
    private val scrollState: ScrollState,
    private val context: Context,
    private val viewModel: HomeViewModel,
    private val adsState: MutableState<Ads>,
    private val adsSelection: MutableState<String>,
    private val adsIndex: MutableState<String>,
    private val bannersResource: State<Resource<*>>,
    private val loginPrompt: MutableState<Boolean>,
    private val bannerPage: MutableState<Banners>,
    private val assetPriceResource: State<Resource<*>>,
    private val assetState: MutableState<AssetPrices>,
    private val auctionResource: State<Resource<*>>,
    private val auctionState: MutableState<CarPriceBrands>,
    private val showReceipt: MutableState<Boolean>,
    private val showAuctionSheet: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        val color = Color(0xFFF0F0F0)
        val modifier = Modifier.fillMaxWidth().background(color)
        Box(modifier) {
            Column(Modifier.fillMaxSize()) {
                // TB sits outside the scrolled column, so it does not move with scrollState.
                TB(cityState, navController)

                val modifier5 = Modifier.fillMaxSize().verticalScroll(scrollState)
                Column(modifier5) {
                    ShowToast(context)

                    // remember without keys builds this setter once while the screen stays
                    // composed; the cast only widens the type parameter and is unchecked at
                    // runtime because generics are erased.
                    val searchScreenLambda = remember { StateSetterLambda(adsSelection as MutableState<Any?>, 4) }
                    SearchScreen(searchScreenLambda)

                    CategoriesScreen(navController)

                    val flagData = bannersResource.value
                    // A resource without a message falls back to a string looked up by resource
                    // id; the same fallback is used for all three sections.
                    val fallback = flagData.message ?: context.getString(2131689617)
                    // Keyed on context, viewModel and navController, so a new action is built only
                    // when one of them changes; loginPrompt is not a key.
                    val homeLaunchAction = remember(context, viewModel, navController) {
                        HomeLaunchAction(context, loginPrompt, viewModel, navController, 0)
                    }
                    // The section content is passed as a composable slot, and LoadingPage receives
                    // the status together with the fallback text and the action.
                    LoadingPage(
                        flagData.status,
                        false,
                        fallback,
                        homeLaunchAction,
                        false,
                        { BannerPagerContent(bannerPage) },
                        null
                    )

                    ShowBlueText()

                    val flagData2 = assetPriceResource.value
                    val fallback2 = flagData2.message ?: context.getString(2131689617)
                    val assetLaunchAction = remember(context, viewModel, navController) {
                        HomeLaunchAction(context, loginPrompt, viewModel, navController, 1)
                    }
                    LoadingPage(
                        flagData2.status,
                        false,
                        fallback2,
                        assetLaunchAction,
                        false,
                        { AssetPriceListContent(navController, assetState) },
                        null
                    )

                    val flagData3 = auctionResource.value
                    val fallback3 = flagData3.message ?: context.getString(2131689617)
                    val auctionLaunchAction = remember(context, viewModel, navController) {
                        HomeLaunchAction(context, loginPrompt, viewModel, navController, 2)
                    }
                    LoadingPage(
                        flagData3.status,
                        false,
                        fallback3,
                        auctionLaunchAction,
                        false,
                        { BrandsContent(navController, auctionState) },
                        null
                    )

                    // The ad list is composed only when adsState holds at least one item, so an
                    // empty list shows nothing here.
                    if (adsState.value.data.isNotEmpty()) {
                        ShowAds(navController, adsSelection, adsState, adsIndex, viewModel)
                    }

                    // This check runs on every recomposition, so showReceipt is set back to true
                    // whenever G.transaction?.data is still non-null.
                    val auctionDetail = G.transaction?.data
                    if (auctionDetail != null) {
                        showReceipt.value = true
                    }

                    if (showReceipt.value) {
                        val dismissAction = remember { FlagSetterAction(showReceipt, 28) }
                        val widgetAction = remember(navController) {
                            HomeRowLambda(navController, showReceipt, showAuctionSheet)
                        }
                        // payType falls back to "wallet" when the transaction, its data or payType
                        // is null; for example, a null payType passes "wallet" to HomeRowLambda.
                        PaymentReceiptBottomSheet({ dismissAction.invoke() }, { widgetAction(G.transaction?.data?.payType ?: "wallet") })
                    }

                    if (showAuctionSheet.value) {
                        // toString on a nullable value turns a missing slug into the text "null"
                        // rather than failing.
                        val slug = G.transaction?.data?.detail?.slug.toString()
                        // The !! operators require detail, minPrice and maxPrice to be non-null
                        // whenever the auction sheet is shown; otherwise a NullPointerException is
                        // thrown during composition.
                        val minPrice: Double = G.transaction?.data?.detail?.minPrice!!
                        val maxPrice: Double = G.transaction?.data?.detail?.maxPrice!!
                        // No offer yet counts as zero
                        val maxOffer: Double = if (G.transaction?.data?.detail?.maxOffer == null) {
                            0.0
                        } else {
                            G.transaction?.data?.detail?.maxOffer!!
                        }
                        // Both actions are remembered without keys, so each is built once while
                        // this branch stays in composition.
                        val closeAction = remember { FlagSetterAction(showAuctionSheet, 29) }
                        val sheetAction = remember { BooleanStateSetter(showAuctionSheet, 0) }
                        ParticipateInAuctionBottomSheet(
                            null,
                            navController,
                            slug,
                            minPrice,
                            maxPrice,
                            maxOffer,
                            { closeAction.invoke() },
                            { sheetAction.invoke() }
                        )
                    }
                }
            }
        }
    }
}
