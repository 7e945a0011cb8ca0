package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.ui.screens.adDetail.NavigationActionLambda

/** The profile menu's rows; each route is the [NavigationActionLambda] id that opens its screen. */
enum class Screens(val route: Int) {
    AddressBook(13), // bookmarked_ads_screen
    WishList(14), // bookmarked_auctions_screen
    MyOrders(15), // my_ads_screen
    Payments(16), // transactions_screen
}

fun navigateTo(navController: NavHostController, route: Int) {
    NavigationActionLambda(navController, route).invoke()
}
