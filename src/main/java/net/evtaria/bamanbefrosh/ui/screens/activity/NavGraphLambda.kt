/*
 * Supplies two navigation lambdas, chosen by kind. With kind 0 it is applied to a NavGraphBuilder
 * and registers every route of the app, and each route renders a content function that receives
 * the shared controller. With any other kind it is applied to a NavOptionsBuilder and configures a
 * navigation that clears the back stack. The argument is cast to the builder that matches kind, so
 * pairing the wrong kind with a builder throws ClassCastException. ScreenActionLambda uses kind 1
 * when it switches bottom-navigation tabs.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NavGraphLambda(
    private val controller: NavHostController,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is typed Any? because the class implements Function1<Any?, Unit>, so its real type
     * depends only on kind.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as NavGraphBuilder
                p1.composable("profile") { profileContent(controller) }
                p1.composable("auctions") { auctionsContent(controller) }
                p1.composable("post_ad") { postAdContent(controller) }
                p1.composable("ads") { adsContent(controller) }
                // This is a query-style route whose categorySlug and title are both read as
                // strings, as in ads?categorySlug=cars&title=Cars.
                p1.composable(
                    "ads?categorySlug={categorySlug}&title={title}",
                    arguments = listOf(
                        navArgument("categorySlug") {
                            type = NavType.StringType
                        },
                        navArgument("title") {
                            type = NavType.StringType
                        }
                    )) { adsWithParamsContent(controller) }
                p1.composable("home") { homeContent(controller) }
                p1.composable("increase_wallet") { increaseWalletContent(controller) }
                p1.composable("account_screen") { accountContent(controller) }
                p1.composable("transactions_screen") { transactionsContent(controller) }
                p1.composable("bookmarked_ads_screen") { bookmarkedAdsContent(controller) }
                p1.composable("bookmarked_auctions_screen") { bookmarkedAuctionsContent(controller) }
                p1.composable("my_ads_screen") { myAdsContent(controller) }
                p1.composable("province_selection") { provinceSelectionContent(controller) }
                // The province_id path segment is typed Long, so city_selection_screen/8 carries
                // the value 8 as a Long instead of the string "8".
                p1.composable(
                    "city_selection_screen/{province_id}",
                    arguments = listOf(
                        navArgument("province_id") {
                            type = NavType.LongType
                        }
                    )) { citySelectionContent(controller) }
                // All three segments are required path parts typed as strings, so a navigation
                // must fill id, slug_id and which_page in that order.
                p1.composable(
                    "ad_detail_screen/{id}/{slug_id}/{which_page}",
                    arguments = listOf(
                        navArgument("id") {
                            type = NavType.StringType
                        },
                        navArgument("slug_id") {
                            type = NavType.StringType
                        },
                        navArgument("which_page") {
                            // The page the ad was opened from, e.g. "ad_detail_screen/12/my-ad/home".
                            type = NavType.StringType
                        }
                    )) { adDetailContent(controller) }
                p1.composable(
                    "car_price_screen/{title}/{brand}",
                    arguments = listOf(
                        navArgument("title") {
                            type = NavType.StringType
                        },
                        navArgument("brand") {
                            type = NavType.StringType
                        }
                    )) { carPriceContent(controller) }
                // This route takes id and slug_id like the ad detail route but has no which_page
                // segment.
                p1.composable(
                    "auction_detail_screen/{id}/{slug_id}",
                    arguments = listOf(
                        navArgument("id") {
                            type = NavType.StringType
                        },
                        navArgument("slug_id") {
                            type = NavType.StringType
                        }
                    )) { auctionDetailContent(controller) }
            }

            else -> {
                p1 as NavOptionsBuilder
                // Pops every entry up to and including the graph's start destination. For example,
                // with the stack [home, ads], navigating to profile removes both entries and
                // leaves [profile].
                p1.popUpTo(controller.graph.findStartDestination().id) { inclusive = true }
                // When the destination is already on top of the stack, no second copy of it is
                // pushed.
                p1.launchSingleTop = true
            }
        }
    }
}
