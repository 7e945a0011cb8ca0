package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.ui.screens.sliders.ImageSlider

// Source forms of the home sections HomeScreenLambda shows inside its LoadingPages
// (the compiled forms BannerSliderContent, AssetPricesContent and BrandsContent pass a Composer).

/** The banner slider; reading banners.value recomposes it when banners change. */
@Composable
fun BannerPagerContent(banners: MutableState<Banners>) {
    ImageSlider(banners.value, null)
}

/** Asset prices title and row; a card tap does nothing. */
@Composable
fun AssetPriceListContent(navController: NavHostController, assetPrices: MutableState<AssetPrices>) {
    AssetPriceMore()
    AssetPricesHorizontalList(navController, assetPrices.value.data) {}
}

/** Car brands title with "more", and the brands row. */
@Composable
fun BrandsContent(navController: NavHostController, brands: MutableState<CarPriceBrands>) {
    BrandsMore(navController)
    BrandsHorizontalList(navController, brands.value.data ?: emptyList()) {}
}
