/*
 * Registers ProvincesCitiesViewModel with Hilt's ViewModel support through two modules. KeyModule,
 * installed in ActivityRetainedComponent, puts true into the HiltViewModelMap key set under the
 * ViewModel class. BindsModule, installed in ViewModelComponent, binds the injected instance as a
 * ViewModel into HiltViewModelMap under the same class key.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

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
    topLevelClass = ProvincesCitiesViewModel.class
)
public final class ProvincesCitiesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProvincesCitiesViewModel.class)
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
    @LazyClassKey(ProvincesCitiesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProvincesCitiesViewModel vm);
  }
}
