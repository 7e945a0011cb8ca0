/*
 * Composable restart block shared by many screens. It stores three untyped slots, the caller's
 * changed flags and an integer kind. On invoke it casts the slots to the types the chosen
 * composable needs and calls that composable with the composer. The three constructors fill the
 * slots in different orders, so the kind must match what was put in first, second and third, or a
 * cast throws ClassCastException. Every branch ignores the incoming changed argument and passes
 * the stored flags, with the low bit set, through updateChangedFlags.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataAssetPrice;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionDetailKt;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceKt;
import net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel;
import net.evtaria.bamanbefrosh.ui.screens.login.VerificationCodeScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.provinces.CitySelectionScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashScreenKt;
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel;

public final class ScreenContentLambda implements Function2 {
  /**
   * Holds the screen's payload, which depends on kind: a back stack entry, a list, a single item,
   * a Context or a destination String.
   */
  public final Object first;

  /**
   * Holds a NavHostController for every kind except 10, where it holds the dropdown hint String.
   */
  public final Object second;

  /**
   * Holds a view model or a Function1 callback, depending on kind.
   */
  public final Object third;

  /**
   * Changed flags captured when the scope was created; invoke ORs in 1 before passing them on.
   */
  public final int changedFlags;

  /**
   * Selects the composable; kinds 0–11 have their own branches, and any other value, negatives
   * included, goes to SplashScreen.
   */
  public final int kind;

  /**
   * Takes its arguments in second, first, third order, so its first parameter lands in the second
   * slot; it is the only constructor that can fill the slots for kind 10, whose second slot is a
   * String.
   */
  public ScreenContentLambda(Object secondArg, Object firstArg, Object thirdArg, int changedFlags, int kind) {
    this.kind = kind;
    this.second = secondArg;
    this.first = firstArg;
    this.third = thirdArg;
    this.changedFlags = changedFlags;
  }

  /**
   * Puts the Serializable item first, the navigation controller second and the callback third, the
   * layout that kinds 4 and 7 read.
   */
  public ScreenContentLambda(Serializable item, Function1 callback, NavHostController navController, int changedFlags, int kind) {
    this.kind = kind;
    this.first = item;
    this.third = callback;
    this.second = navController;
    this.changedFlags = changedFlags;
  }

  /**
   * Puts the Context first and the navigation controller second, the layout that kinds 2 and 9
   * read.
   */
  public ScreenContentLambda(Context context, NavHostController navController, Object thirdArg, int changedFlags, int kind) {
    this.kind = kind;
    this.first = context;
    this.second = navController;
    this.third = thirdArg;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
          case 0: {
              NavHostController navController = (NavHostController)this.second;
              NavBackStackEntry backStackEntry = (NavBackStackEntry)this.first;
              AdDetailViewModel viewModel = (AdDetailViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              // Kinds 1, 3, 8 and 11 follow the same shape with their own view model types:
              // controller, back stack entry, view model, composer, flags.
              AdDetailKt.AdDetailsScreen(navController, backStackEntry, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 1: {
              NavHostController navController = (NavHostController)this.second;
              NavBackStackEntry backStackEntry = (NavBackStackEntry)this.first;
              AuctionsDetailViewModel viewModel = (AuctionsDetailViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              AuctionDetailKt.AuctionDetailScreen(navController, backStackEntry, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          // Reads the Context-first layout; the third slot must hold an AuctionsViewModel.
          case 2: {
              Context context = (Context)this.first;
              NavHostController navController = (NavHostController)this.second;
              AuctionsViewModel viewModel = (AuctionsViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              AuctionsScreenKt.FiltersAndCategories(context, navController, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 3: {
              NavHostController navController = (NavHostController)this.second;
              NavBackStackEntry backStackEntry = (NavBackStackEntry)this.first;
              CarPriceViewModel viewModel = (CarPriceViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              CarPriceKt.CarPriceScreen(navController, backStackEntry, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 4: {
              NavHostController navController = (NavHostController)this.second;
              // Needs an ArrayList or a subclass, not just any List as kind 6 accepts.
              ArrayList assetPriceList = (ArrayList)this.first;
              Function1 onBrandClick = (Function1)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              HomeScreenKt.assetPricesHorizontalList(navController, assetPriceList, onBrandClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 5: {
              DataAssetPrice assetPrice = (DataAssetPrice)this.first;
              Function1 onAssetClick = (Function1)this.third;
              NavHostController navController = (NavHostController)this.second;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              // The callee takes its arguments in a different order from kind 4: item, then
              // callback, then controller.
              HomeScreenKt.assetPriceItem(assetPrice, onAssetClick, navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 6: {
              NavHostController navController = (NavHostController)this.second;
              List brandsList = (List)this.first;
              Function1 onBrandClick = (Function1)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              HomeScreenKt.brandsHorizontalList(navController, brandsList, onBrandClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 7: {
              String brand = (String)this.first;
              Function1 onBrandClick = (Function1)this.third;
              NavHostController navController = (NavHostController)this.second;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              HomeScreenKt.brandItem(brand, onBrandClick, navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 8: {
              NavHostController navController = (NavHostController)this.second;
              NavBackStackEntry backStackEntry = (NavBackStackEntry)this.first;
              LoginViewModel viewModel = (LoginViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              VerificationCodeScreenKt.VerificationCodeScreen(navController, backStackEntry, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 9: {
              Context context = (Context)this.first;
              NavHostController navController = (NavHostController)this.second;
              Function1 onBrandClick = (Function1)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              PostAdScreenKt.categoryChooser(context, navController, onBrandClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          // The only kind whose second slot is not a controller: the hint comes from the second
          // slot, the options from the first and the selection callback from the third.
          case 10: {
              String hint = (String)this.second;
              List<String> options = (List)this.first;
              Function1 onItemSelected = (Function1)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)changedArg).intValue();
              PostAdScreenKt.spinnerDropdown(hint, options, onItemSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          case 11: {
              NavHostController navController = (NavHostController)this.second;
              NavBackStackEntry backStackEntry = (NavBackStackEntry)this.first;
              ProvincesCitiesViewModel viewModel = (ProvincesCitiesViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              CitySelectionScreenKt.CitySelectionScreen(navController, backStackEntry, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
          // Also reached by any unlisted kind, such as 12, which casts the second slot to a
          // controller and the first slot to a destination String.
          default: {
              NavHostController navController = (NavHostController)this.second;
              String destination = (String)this.first;
              SplashViewModel viewModel = (SplashViewModel)this.third;
              Composer composer = (Composer)composerArg;
              ((Number)(int)changedArg).intValue();
              SplashScreenKt.SplashScreen(navController, destination, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
              break;
          }
      }

      return Unit.INSTANCE;
  }
}
