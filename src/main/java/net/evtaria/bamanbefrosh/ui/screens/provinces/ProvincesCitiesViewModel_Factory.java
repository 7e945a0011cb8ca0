/*
 * Declares the Dagger Factory for ProvincesCitiesViewModel with no scope or qualifier metadata;
 * the class has no fields, so get draws on no injected providers.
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
public final class ProvincesCitiesViewModel_Factory implements Factory<ProvincesCitiesViewModel> {
  @Override
  public ProvincesCitiesViewModel get() {
    throw null;
  }
}
