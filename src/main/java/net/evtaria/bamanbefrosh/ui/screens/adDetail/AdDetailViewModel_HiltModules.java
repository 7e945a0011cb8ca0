/*
 * Registers the ad-detail view model with Hilt through two nested Dagger modules that share one
 * lazy class key. BindsModule, installed in the view-model component, puts the injected view model
 * into the Hilt view-model map. KeyModule, installed in the activity-retained component, adds the
 * same key to the key set, which tells Hilt that this class may be built by its view-model
 * factory.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AdDetailViewModel.class
)
public final class AdDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AdDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AdDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
