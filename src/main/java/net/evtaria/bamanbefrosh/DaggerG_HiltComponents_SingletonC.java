/*
 * Builds and links the app's Hilt object graph. SingletonCImpl owns six lazily created, once-only
 * network objects: logging interceptor, session manager, header interceptor, OkHttp builder,
 * Retrofit and ApiService. Every repository built elsewhere in the file reads them through that
 * component. Child components are reached through builders in a fixed order: singleton, then
 * retained activity, then activity, then fragment or view model. Each builder checks its required
 * input and passes down the parent references it was given. View models are made on demand by an
 * integer-keyed switch, and both the activity and view-model components expose maps keyed by fully
 * qualified class-name strings, wrapped with LazyClassKeyMap.
 */
package net.evtaria.bamanbefrosh;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService;
import net.evtaria.bamanbefrosh.data.repository.AccountRepository;
import net.evtaria.bamanbefrosh.data.repository.AdDetailRepository;
import net.evtaria.bamanbefrosh.data.repository.AdsRepository;
import net.evtaria.bamanbefrosh.data.repository.AuctionsDetailRepository;
import net.evtaria.bamanbefrosh.data.repository.AuctionsRepository;
import net.evtaria.bamanbefrosh.data.repository.BookmarkRepository;
import net.evtaria.bamanbefrosh.data.repository.BookmarkedAllAdsRepository;
import net.evtaria.bamanbefrosh.data.repository.BookmarkedAllAuctionsRepository;
import net.evtaria.bamanbefrosh.data.repository.CarPriceRepository;
import net.evtaria.bamanbefrosh.data.repository.CategoriesRepository;
import net.evtaria.bamanbefrosh.data.repository.CreateAdRepository;
import net.evtaria.bamanbefrosh.data.repository.GalleryRepository;
import net.evtaria.bamanbefrosh.data.repository.HomeRepository;
import net.evtaria.bamanbefrosh.data.repository.LoginRepository;
import net.evtaria.bamanbefrosh.data.repository.MyAdsRepository;
import net.evtaria.bamanbefrosh.data.repository.ParticipateInAuctionRepository;
import net.evtaria.bamanbefrosh.data.repository.ParticipatePaymentRepository;
import net.evtaria.bamanbefrosh.data.repository.ProfileRepository;
import net.evtaria.bamanbefrosh.data.repository.ProvincesAndCitiesRepository;
import net.evtaria.bamanbefrosh.data.repository.SplashRepository;
import net.evtaria.bamanbefrosh.data.repository.TransactionsRepository;
import net.evtaria.bamanbefrosh.data.repository.UserManager;
import net.evtaria.bamanbefrosh.data.repository.UserRepository;
import net.evtaria.bamanbefrosh.data.usecase.BookmarkAuctionsUseCase;
import net.evtaria.bamanbefrosh.data.usecase.BookmarkUseCase;
import net.evtaria.bamanbefrosh.data.usecase.CitiesUseCase;
import net.evtaria.bamanbefrosh.data.usecase.GalleryUseCase;
import net.evtaria.bamanbefrosh.data.usecase.ProvincesUseCase;
import net.evtaria.bamanbefrosh.data.usecase.UserUseCase;
import net.evtaria.bamanbefrosh.di.AppModule;
import net.evtaria.bamanbefrosh.ui.screens.activity.NetworkViewModel;
import net.evtaria.bamanbefrosh.ui.screens.activity.NetworkViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailViewModel;
import net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel;
import net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel;
import net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel;
import net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel;
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel;
import net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel;
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel_HiltModules;
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel;
import net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel_HiltModules;
import net.evtaria.bamanbefrosh.utlis.SessionManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds every component implementation and builder as a static nested type. Components reach each
 * other only through the references passed into their constructors, never through the outer class.
 */
@DaggerGenerated
public final class DaggerG_HiltComponents_SingletonC {

  public static final class Builder {
    public AppModule appModule;
  }

  /**
   * App-wide component and the root of the graph. It keeps the two modules and the cached
   * providers that all lower components and view models read.
   */
  public static final class SingletonCImpl extends G_HiltComponents.SingletonC {
    /**
     * Self-reference handed to the child builders, so every retained-activity component links back
     * to this same singleton instance.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Module whose methods create every network-related object in SwitchingProvider.get below; it
     * is read there on each first access.
     */
    public final AppModule appModule;

    /**
     * Source of the application context passed to SessionManager, UserManager and
     * NetworkViewModel.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Each of these six providers wraps a SwitchingProvider in DoubleCheck. The value is created
     * on the first get() and that same instance is returned on every later call, so the whole app
     * shares one of each.
     */
    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<Interceptor> interceptorProvider;

    public final Provider<OkHttpClient.Builder> builderProvider;

    public final Provider<Retrofit> retrofitProvider;

    /**
     * Entry point of the network chain. Nearly every repository is constructed with the value from
     * this provider, and its first get() causes Retrofit, the OkHttp builder and both interceptors
     * to be made.
     */
    public final Provider<ApiService> getApiServiceProvider;

    /**
     * Both modules must be non-null for get() to work later, because the switch cases call into
     * them without checks. The constructor itself calls no get(), so nothing is created here.
     */
    public SingletonCImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Provider ids map as follows: 0 ApiService, 1 Retrofit, 2 OkHttp builder, 3 logging
      // interceptor, 4 header interceptor, 5 SessionManager. The assignment order here does not
      // matter because all creation is deferred. Every field only has to be assigned before the
      // first get(), which the constructor guarantees.
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(this, 3));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(this, 5));
      this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(this, 4));
      this.builderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(this, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 1));
      this.getApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(this, 0));
    }

    /**
     * Returns an empty set, so no value is contributed for this fragment context setting.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * A new retained-activity builder is returned on each call; all of them share this singleton.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * The service builder takes no parent reference because ServiceCImpl has no bindings to
     * resolve.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    /**
     * One provider class serves all six singleton bindings. The id chosen at construction selects
     * which object get() builds, and the result is cached by the DoubleCheck wrapper that holds
     * this instance.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Resolving id 0 walks the whole chain once. ApiService needs Retrofit (1), which needs
        // the OkHttp builder (2), which needs the logging interceptor (3) and the header
        // interceptor (4), which needs SessionManager (5), which needs the application context.
        // Later calls hit the DoubleCheck caches instead.
        AppModule appModule = singletonCImpl.appModule;
        switch (id) {
          case 0: { // net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
            ApiService apiService = appModule.getApiService(singletonCImpl.retrofitProvider.get());
            // Throws a NullPointerException if the module method returned null, so a null never
            // enters the DoubleCheck cache or reaches a repository.
            Preconditions.checkNotNullFromProvides(apiService);
            return (T) apiService;
          }

          case 1: { // retrofit2.Retrofit
            Retrofit retrofit = appModule.getRetrofitInstance(singletonCImpl.builderProvider.get());
            Preconditions.checkNotNullFromProvides(retrofit);
            return (T) retrofit;
          }

          case 2: { // okhttp3.OkHttpClient.Builder
            // The two interceptors come from their own cached providers. Any other caller of those
            // providers receives the same interceptor objects that were handed to this builder.
            OkHttpClient.Builder builder = appModule.provideOkHttpClient(singletonCImpl.httpLoggingInterceptorProvider.get(), singletonCImpl.interceptorProvider.get());
            Preconditions.checkNotNullFromProvides(builder);
            return (T) builder;
          }

          case 3: { // okhttp3.logging.HttpLoggingInterceptor
            HttpLoggingInterceptor loggingInterceptor = appModule.provideLoggingInterceptor();
            Preconditions.checkNotNullFromProvides(loggingInterceptor);
            return (T) loggingInterceptor;
          }

          case 4: { // okhttp3.Interceptor
            // The header interceptor is built from the shared SessionManager. It therefore sees
            // the same session state that repositories and SplashViewModel read.
            Interceptor headerInterceptor = appModule.provideHeaderInterceptor(singletonCImpl.sessionManagerProvider.get());
            Preconditions.checkNotNullFromProvides(headerInterceptor);
            return (T) headerInterceptor;
          }

          case 5: { // net.evtaria.bamanbefrosh.utlis.SessionManager
            // SessionManager is the only singleton that needs the Android context, obtained from
            // ApplicationContextModule rather than from any activity.
            SessionManager sessionManager = appModule.provideSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            Preconditions.checkNotNullFromProvides(sessionManager);
            return (T) sessionManager;
          }

          // Reached only if a SwitchingProvider was constructed with an id outside 0 to 5. The
          // error message carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component with no bindings of its own.
   */
  public static final class ServiceCImpl extends G_HiltComponents.ServiceC {
  }

  /**
   * Component that lives for a retained-activity scope. It exists to hand its singleton link to
   * activity components and to supply the retained lifecycle object.
   */
  public static final class ActivityRetainedCImpl extends G_HiltComponents.ActivityRetainedC {
    /**
     * Self-reference passed into each ActivityCBuilder along with the singleton.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes the lifecycle object once per retained component. Every
      // getActivityRetainedLifecycle call on this instance returns that same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // Each call creates a fresh builder linked to the same singleton and retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * This provider has no id field because the component has exactly one binding to serve.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Component made per ViewModel request. Its providers are not wrapped in DoubleCheck, so every
   * get() constructs a new ViewModel together with new repositories and use cases, while still
   * sharing the singleton ApiService and SessionManager.
   */
  public static final class ViewModelCImpl extends G_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final Provider<AccountViewModel> accountViewModelProvider;

    public final Provider<AdDetailViewModel> adDetailViewModelProvider;

    public final Provider<AdsViewModel> adsViewModelProvider;

    public final Provider<AuctionsDetailViewModel> auctionsDetailViewModelProvider;

    public final Provider<AuctionsViewModel> auctionsViewModelProvider;

    public final Provider<BookmarkedAllAdsViewModel> bookmarkedAllAdsViewModelProvider;

    public final Provider<BookmarkedAllAuctionsViewModel> bookmarkedAllAuctionsViewModelProvider;

    public final Provider<CarPriceViewModel> carPriceViewModelProvider;

    public final Provider<CategoriesViewModel> categoriesViewModelProvider;

    public final Provider<CreateAdViewModel> createAdViewModelProvider;

    public final Provider<HomeViewModel> homeViewModelProvider;

    public final Provider<LoginViewModel> loginViewModelProvider;

    public final Provider<MyAdsViewModel> myAdsViewModelProvider;

    public final Provider<NetworkViewModel> networkViewModelProvider;

    public final Provider<ParticipateInAuctionViewModel> participateInAuctionViewModelProvider;

    public final Provider<ParticipatePaymentViewModel> participatePaymentViewModelProvider;

    public final Provider<ProfileViewModel> profileViewModelProvider;

    public final Provider<ProvincesCitiesViewModel> provincesCitiesViewModelProvider;

    public final Provider<SplashViewModel> splashViewModelProvider;

    public final Provider<TransactionsViewModel> transactionsViewModelProvider;

    /**
     * Ids 0 to 19 must match the case labels in SwitchingProvider.get. For example,
     * splashViewModelProvider uses id 18, which reaches the SplashViewModel case. Renumbering one
     * side without the other would build the wrong class and fail on the unchecked cast at the
     * caller.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
      this.adDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
      this.adsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
      this.auctionsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
      this.auctionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
      this.bookmarkedAllAdsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
      this.bookmarkedAllAuctionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
      this.carPriceViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
      this.categoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
      this.createAdViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
      this.myAdsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
      this.networkViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
      this.participateInAuctionViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
      this.participatePaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
      this.provincesCitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 19);
    }

    /**
     * Creates a new UserUseCase around a new UserRepository on every call. Cases 15, 16 and 18
     * each receive their own instance, wired to the shared ApiService and SessionManager.
     */
    public static UserUseCase getUserUseCase(ViewModelCImpl viewModelCImpl) {
      SingletonCImpl singletonCImpl = viewModelCImpl.singletonCImpl;
      return new UserUseCase(new UserRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));
    }

    /**
     * No assisted-injection ViewModels exist, so this map is always empty.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The 20 entries must match
     * the keys listed in ActivityCImpl.getViewModelKeys.
     */
    @Override
    public final Map getHiltViewModelMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel", accountViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailViewModel", adDetailViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel", adsViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel", auctionsDetailViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel", auctionsViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel", bookmarkedAllAdsViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel", bookmarkedAllAuctionsViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel", carPriceViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel", categoriesViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel", createAdViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel", homeViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel", loginViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel", myAdsViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.activity.NetworkViewModel", networkViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionViewModel", participateInAuctionViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel", participatePaymentViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel", profileViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel", provincesCitiesViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel", splashViewModelProvider);
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel", transactionsViewModelProvider);
      // buildOrThrow throws an IllegalArgumentException if the same name is put twice, so a copied
      // line with an unchanged key fails as soon as this map is built.
      ImmutableMap map = builder.buildOrThrow();
      // The string-keyed map is wrapped by LazyClassKeyMap, which serves lookups by class using
      // these class-name strings.
      return LazyClassKeyMap.of(map);
    }

    /**
     * Single provider class for all 20 ViewModel bindings, selected by id. The ViewModelCImpl
     * reference is needed only for the cases that call getUserUseCase.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // In each case, the repeated getApiServiceProvider.get() and sessionManagerProvider.get()
        // calls return the same cached singletons. Only the repository and use-case objects around
        // them are new.
        switch (id) {
          case 0: // net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel
          // The AccountViewModel path gives AccountRepository and GalleryRepository the same
          // ApiService and SessionManager, but two separate repository objects.
          return (T) new AccountViewModel(new AccountRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new GalleryUseCase(new GalleryRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 1: // net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailViewModel
          // The BookmarkRepository inside BookmarkUseCase is new for this ViewModel and is not
          // shared with the bookmark repositories made for other screens.
          return (T) new AdDetailViewModel(new AdDetailRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 2: // net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel
          return (T) new AdsViewModel(new AdsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 3: // net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel
          return (T) new AuctionsDetailViewModel(new AuctionsDetailRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 4: // net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel
          // Auction screens wrap the same BookmarkRepository type in BookmarkAuctionsUseCase
          // instead of BookmarkUseCase.
          return (T) new AuctionsViewModel(new AuctionsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkAuctionsUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 5: // net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel
          return (T) new BookmarkedAllAdsViewModel(new BookmarkedAllAdsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 6: // net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel
          return (T) new BookmarkedAllAuctionsViewModel(new BookmarkedAllAuctionsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new BookmarkAuctionsUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 7: // net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel
          // Single-dependency case: only a CarPriceRepository is built.
          return (T) new CarPriceViewModel(new CarPriceRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 8: // net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel
          return (T) new CategoriesViewModel(new CategoriesRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 9: // net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel
          return (T) new CreateAdViewModel(new CreateAdRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new GalleryUseCase(new GalleryRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 10: // net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel
          // The argument order differs from the other cases: the use case comes first and
          // HomeRepository second, matching HomeViewModel's constructor.
          return (T) new HomeViewModel(new BookmarkUseCase(new BookmarkRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())), new HomeRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 11: // net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel
          // UserManager is created fresh per LoginViewModel from the application context; it is
          // not a cached singleton.
          return (T) new LoginViewModel(new LoginRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), new UserManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 12: // net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel
          return (T) new MyAdsViewModel(new MyAdsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 13: // net.evtaria.bamanbefrosh.ui.screens.activity.NetworkViewModel
          // Needs only the application context. Creating this ViewModel does not touch ApiService,
          // so it does not start the Retrofit chain.
          return (T) new NetworkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionViewModel
          return (T) new ParticipateInAuctionViewModel(new ParticipateInAuctionRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          case 15: // net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel
          // The user use case comes from getUserUseCase and so is a separate instance from the one
          // in any other ViewModel.
          return (T) new ParticipatePaymentViewModel(new ParticipatePaymentRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), ViewModelCImpl.getUserUseCase(viewModelCImpl));

          case 16: // net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel
          // Receives three collaborators: a new ProfileRepository, a new UserUseCase from the
          // helper, and a new UserManager built from the application context.
          return (T) new ProfileViewModel(new ProfileRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), ViewModelCImpl.getUserUseCase(viewModelCImpl), new UserManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 17: // net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel
          // Two distinct ProvincesAndCitiesRepository objects are made, one for each use case.
          // They share no state beyond the singletons they wrap.
          return (T) new ProvincesCitiesViewModel(new ProvincesUseCase(new ProvincesAndCitiesRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())), new CitiesUseCase(new ProvincesAndCitiesRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get())));

          case 18: // net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel
          // The first argument and the repository's SessionManager resolve to the same cached
          // instance, so the ViewModel and its repository see identical session state.
          return (T) new SplashViewModel(singletonCImpl.sessionManagerProvider.get(), new SplashRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()), ViewModelCImpl.getUserUseCase(viewModelCImpl));

          case 19: // net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel
          return (T) new TransactionsViewModel(new TransactionsRepository(singletonCImpl.getApiServiceProvider.get(), singletonCImpl.sessionManagerProvider.get()));

          // Reached only for an id outside 0 to 19.
          default: throw new AssertionError(id);
        }
      }
    }

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      public static final int placeholder = 0;
    }
  }

  /**
   * Per-activity component. It creates fragment, view and ViewModel builders and supplies the data
   * the ViewModel factory needs.
   */
  public static final class ActivityCImpl extends G_HiltComponents.ActivityC {
    /**
     * Self-reference passed to each FragmentCBuilder, so fragments link back to this activity
     * component.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment builder carries all three ancestors; only the activity reference ends up
      // stored in FragmentCImpl.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the class-name key map with a new ViewModelCBuilder. A new map and a new builder
      // are made on every call, and no result is cached.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder linked to this activity's singleton and retained component on every
      // call.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Lists the same 20 class names, in the same order as getHiltViewModelMap. Each value comes
     * from that ViewModel's KeyModule.provide().
     */
    @Override
    public final Map getViewModelKeys() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.AccountViewModel", AccountViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.adDetail.AdDetailViewModel", AdDetailViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.ads.AdsViewModel", AdsViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.AuctionsDetailViewModel", AuctionsDetailViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctions.AuctionsViewModel", AuctionsViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAdsViewModel", BookmarkedAllAdsViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks.BookmarkedAllAuctionsViewModel", BookmarkedAllAuctionsViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.carPrice.CarPriceViewModel", CarPriceViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.categories.CategoriesViewModel", CategoriesViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel", CreateAdViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.home.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.login.LoginViewModel", LoginViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsViewModel", MyAdsViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.activity.NetworkViewModel", NetworkViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipateInAuctionViewModel", ParticipateInAuctionViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.auctionDetail.ParticipatePaymentViewModel", ParticipatePaymentViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.ProfileViewModel", ProfileViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesCitiesViewModel", ProvincesCitiesViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.splash.SplashViewModel", SplashViewModel_HiltModules.KeyModule.provide());
      builder.put("net.evtaria.bamanbefrosh.ui.screens.profile.transactions.TransactionsViewModel", TransactionsViewModel_HiltModules.KeyModule.provide());
      // Like the ViewModel map, this map fails with an IllegalArgumentException on a duplicate
      // name before it is wrapped.
      ImmutableMap map = builder.buildOrThrow();
      return LazyClassKeyMap.of(map);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      // The view builder needs no parent references because ViewCImpl has no bindings.
      return new ViewCBuilder();
    }

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      public static final int placeholder = 0;
    }
  }

  /**
   * View-scoped component with no bindings.
   */
  public static final class ViewCImpl extends G_HiltComponents.ViewC {
  }

  /**
   * Fragment component that keeps only its activity link. Fragments get their ViewModel factory
   * from the activity, with the same key map and builder wiring.
   */
  public static final class FragmentCImpl extends G_HiltComponents.FragmentC {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so each call also builds a new factory there.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder is returned each time, and it carries no parent references.
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * Component for views inside fragments, with no bindings.
   */
  public static final class ViewWithFragmentCImpl extends G_HiltComponents.ViewWithFragmentC {
  }

  /**
   * The service must be supplied before build. A null passed to service() throws a
   * NullPointerException straight away instead of failing at build time.
   */
  public static final class ServiceCBuilder implements G_HiltComponents.ServiceC.Builder {
    public Service service;

    @Override
    public final ServiceComponent build() {
      // Throws if service() was never called, so a ServiceCImpl is never made without its service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build, or build throws. The
   * component it makes receives only the two parent references.
   */
  public static final class ViewModelCBuilder implements G_HiltComponents.ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewModelComponent build() {
      // Each requirement check fails with an IllegalStateException naming the missing type. The
      // first unset value, checked in this order, is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Rejects null immediately; returning this lets the two setters be chained before build.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * A view must be supplied before build. A null passed to view() throws a NullPointerException
   * straight away.
   */
  public static final class ViewCBuilder implements G_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public final ViewComponent build() {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }

    @Override
    public final ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Same contract as ViewCBuilder: a non-null view must be set before build produces the
   * component.
   */
  public static final class ViewWithFragmentCBuilder implements G_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public final ViewWithFragmentComponent build() {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Built by ActivityCImpl with all three ancestors. The fragment itself must be set through
   * fragment() before build.
   */
  public static final class FragmentCBuilder implements G_HiltComponents.FragmentC.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponent build() {
      // Throws if fragment() was never called. Otherwise the three ancestor references are passed
      // into the new component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Built by ActivityRetainedCImpl. The activity must be set through activity() before build.
   */
  public static final class ActivityCBuilder implements G_HiltComponents.ActivityC.Builder {
    public Activity activity;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
      // Null is rejected here, so build only checks whether the setter was called at all.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public final ActivityComponent build() {
      // Throws if activity() was never called. The activity object is not handed to ActivityCImpl,
      // which receives only its two parents.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Created by SingletonCImpl.retainedComponentBuilder. A SavedStateHandleHolder must be supplied
   * before build.
   */
  public static final class ActivityRetainedCBuilder implements G_HiltComponents.ActivityRetainedC.Builder {
    public SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedComponent build() {
      // Throws if savedStateHandleHolder() was never called. Each successful build makes a new
      // ActivityRetainedCImpl with its own lifecycle provider.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately; returns this so the setter can be chained before build.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }
}
