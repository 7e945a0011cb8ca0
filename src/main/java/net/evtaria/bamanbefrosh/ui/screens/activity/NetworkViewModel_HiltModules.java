/*
 * Registers NetworkViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into the HiltViewModelMap
 * under a lazy class key. KeyModule, installed in ActivityRetainedComponent, adds the same class
 * key to the HiltViewModelMap key set.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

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
    topLevelClass = NetworkViewModel.class
)
public final class NetworkViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    // Abstract @Binds method with no body: Dagger supplies the injected NetworkViewModel as the
    // ViewModel stored under its class key.
    @Binds
    @IntoMap
    @LazyClassKey(NetworkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NetworkViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // The boolean is only a marker, since the key set depends on the NetworkViewModel class key.
    // This method returns true unconditionally.
    @Provides
    @IntoMap
    @LazyClassKey(NetworkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
