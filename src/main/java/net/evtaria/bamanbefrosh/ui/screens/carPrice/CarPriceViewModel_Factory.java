/*
 * Implements Dagger's Factory for CarPriceViewModel, carrying Dagger's scope and qualifier
 * metadata annotations and suppressing unchecked and raw-type warnings.
 */
package net.evtaria.bamanbefrosh.ui.screens.carPrice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarPriceViewModel_Factory implements Factory<CarPriceViewModel> {
  @Override
  public CarPriceViewModel get() {
    throw null;
  }
}
