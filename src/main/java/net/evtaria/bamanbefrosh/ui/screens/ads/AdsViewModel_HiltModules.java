/*
 * Registers AdsViewModel with Hilt through two modules. KeyModule, installed in the
 * activity-retained component, adds the class to Hilt's view-model key set. BindsModule, installed
 * in the view-model component, binds an AdsViewModel instance as a ViewModel in the map Hilt reads
 * view models from. Both entries are keyed lazily by the class.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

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
        topLevelClass = AdsViewModel.class
)
public final class AdsViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(AdsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(AdsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(AdsViewModel viewModel);
    }
}
