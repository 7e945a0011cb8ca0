/*
 * Registers ParticipatePaymentViewModel with Hilt's view-model map in two parts. BindsModule,
 * installed in ViewModelComponent, binds the view model into the ViewModel map under its class
 * key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set
 * by providing true. Both must use the same key for the view model to be found.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ParticipatePaymentViewModel.class
)
public final class ParticipatePaymentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ParticipatePaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParticipatePaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ParticipatePaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present.
      return true;
    }
  }
}
