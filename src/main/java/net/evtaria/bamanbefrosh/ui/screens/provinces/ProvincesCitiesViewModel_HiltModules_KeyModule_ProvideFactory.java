/*
 * Dagger Factory for the KeyModule map entry: each get call defers to KeyModule.provide, which
 * returns true, so every request yields the same Boolean value for the ProvincesCitiesViewModel
 * key.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ProvincesCitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return ProvincesCitiesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
