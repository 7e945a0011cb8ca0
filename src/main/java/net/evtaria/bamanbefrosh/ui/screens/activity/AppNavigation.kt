/*
 * Builds the app shell: it creates a nav controller and the splash ViewModel once, and a
 * payment-return id triggers a transaction load. The controller is shared through
 * LocalNavController so the bottom bar outside the NavHost can read and drive it. NavRoute
 * registers the login flow itself and hands the graph builder to NavGraphLambda. The wrappers at
 * the end render each screen, most through a destination object given the animation scope and the
 * back-stack entry. The JvmName gives this file's JVM class the name MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.BottomNavItem
import net.evtaria.bamanbefrosh.data.model.TransactionOne
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreen
import net.evtaria.bamanbefrosh.ui.screens.login.LoginScreen
import net.evtaria.bamanbefrosh.ui.screens.login.VerificationCodeScreen
import net.evtaria.bamanbefrosh.ui.screens.profile.AccountScreen
import net.evtaria.bamanbefrosh.ui.screens.profile.IncreaseWallet
import net.evtaria.bamanbefrosh.ui.screens.profile.ProfileScreen
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashScreen
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel
import net.evtaria.bamanbefrosh.utlis.Status

/** The app's nav controller, for the bottom bar that sits outside the NavHost. */
val LocalNavController = staticCompositionLocalOf<NavHostController> { error("no NavHost") }

/**
 * The app: the bottom bar and the NavHost. A payment's return deep link carries
 * [transactionId]; its transaction is loaded into G.transaction for the receipt on home.
 */
@Composable
fun AppCoroutine1(transactionId: String?) {
    val navController = rememberNavController()
    // Obtained outside the NavHost, so it is not scoped to any destination's back-stack entry and
    // its transaction state stays in place while moving between screens.
    val splashViewModel: SplashViewModel = hiltViewModel()
    // Keyed on transactionId, so the load reruns only when the id changes; a null or non-numeric
    // id such as "abc" loads nothing, while "42" loads transaction 42.
    LaunchedEffect(transactionId) {
        transactionId?.toIntOrNull()?.let { splashViewModel.loadDataTransactionOne(navController, it) }
    }
    val transaction by splashViewModel.transactionOneState.collectAsState()
    // This assignment runs on each recomposition while the state is SUCCESS, so G.transaction
    // follows the latest successful load.
    if (transaction.status == Status.SUCCESS) G.transaction = transaction.data as TransactionOne?
    CompositionLocalProvider(LocalNavController provides navController) {
        // The bottom bar sits inside the provider; outside it, LocalNavController would fall back
        // to its default and throw.
        Scaffold(bottomBar = { MainContent() }) { padding ->
            Box(Modifier.padding(padding)) { NavRoute(navController) }
        }
    }
}

@Composable
fun NavRoute(navController: NavHostController) {
    // Splash is the first destination, and the three routes here are registered directly in this
    // builder.
    NavHost(navController = navController, startDestination = "splash") {
        composable("splash") { SplashScreen(navController, "") }
        composable("login") { LoginScreen(navController) }
        // All three path segments are required strings, so a navigate call must fill each one for
        // the route to match.
        composable(
            "verificationCode/{otp_data}/{phone_number}/{referral_code}",
            arguments = listOf(
                navArgument("otp_data") { type = NavType.StringType },
                navArgument("phone_number") { type = NavType.StringType },
                navArgument("referral_code") { type = NavType.StringType }
            )
        ) { VerificationCodeScreen(navController, it) }
        // Called with this builder as its argument, so whatever it registers lands in the same
        // graph as splash and login.
        NavGraphLambda(navController, 0).invoke(this)
    }
}

/**
 * List order is the tab order, and each route must equal the NavHost route string exactly for the
 * tab to show as selected and for the bar to appear at all.
 */
private val bottomNavItems = listOf(
    BottomNavItem(R.string.home, Icons.Filled.Home, "home"),
    BottomNavItem(R.string.string_auctions, Icons.Filled.Gavel, "auctions"),
    BottomNavItem(R.string.postAdActivity, Icons.Filled.AddCircle, "post_ad"),
    BottomNavItem(R.string.account, Icons.Filled.Person, "profile"),
)

/** The bottom bar; shown on its four screens only. */
@Composable
fun MainContent() {
    val navController = LocalNavController.current
    // destination.route is the registered pattern, so a screen with arguments reports its pattern,
    // never one of these plain routes; before any entry exists the value is null.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Any route outside the four tabs, including null, renders no bar at all.
    if (bottomNavItems.none { it.route == currentRoute }) return
    NavigationBar {
        bottomNavItems.forEach { item ->
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = ScreenActionLambda(currentRoute, item, navController, 0),
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(stringResource(item.title)) }
            )
        }
    }
}

/** The back-stack entry a NavHost destination is composed for. */
@Composable
private fun entry() = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * The first four wrappers call their screens directly with the controller; the others build a
 * destination object from it and invoke it with this animation scope and the back-stack entry.
 */
@Composable fun AnimatedContentScope.profileContent(controller: NavHostController) = ProfileScreen(controller)
@Composable fun AnimatedContentScope.homeContent(controller: NavHostController) = HomeScreen(controller)
@Composable fun AnimatedContentScope.increaseWalletContent(controller: NavHostController) = IncreaseWallet(controller)
@Composable fun AnimatedContentScope.accountContent(controller: NavHostController) = AccountScreen(controller)
/**
 * entry() casts the current LocalViewModelStoreOwner to NavBackStackEntry, which inside a NavHost
 * destination is that destination's entry; calling these wrappers anywhere else fails on that
 * cast.
 */
@Composable fun AnimatedContentScope.auctionsContent(controller: NavHostController) = AuctionsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.postAdContent(controller: NavHostController) = PostAdDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.adsContent(controller: NavHostController) = AdsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.adsWithParamsContent(controller: NavHostController) = AdsWithArgsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.transactionsContent(controller: NavHostController) = TransactionsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.bookmarkedAdsContent(controller: NavHostController) = BookmarkedAllAdsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.bookmarkedAuctionsContent(controller: NavHostController) = BookmarkedAllAuctionsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.myAdsContent(controller: NavHostController) = MyAdsDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.provinceSelectionContent(controller: NavHostController) = ProvinceSelectionDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.citySelectionContent(controller: NavHostController) = CitySelectionDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.adDetailContent(controller: NavHostController) = AdDetailDestination(controller)(this, entry())
@Composable fun AnimatedContentScope.carPriceContent(controller: NavHostController) = CarPriceDestination(controller)(this, entry())
/**
 * Like the other destination wrappers, this must be composed from within a NavHost destination
 * because of entry().
 */
@Composable fun AnimatedContentScope.auctionDetailContent(controller: NavHostController) = AuctionDetailDestination(controller)(this, entry())
