/*
 * Hilt modules that register AuctionsViewModel for Hilt's view model lookup. KeyModule adds the
 * class to the key set in the activity-retained component. BindsModule maps the same class key to
 * the instance in the view model component. Both use the same LazyClassKey, so the two entries
 * refer to one class.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions;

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
    topLevelClass = AuctionsViewModel.class
)
public final class AuctionsViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(AuctionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(AuctionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuctionsViewModel vm);
  }
}
