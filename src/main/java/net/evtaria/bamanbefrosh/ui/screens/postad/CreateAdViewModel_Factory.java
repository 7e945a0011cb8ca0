/*
 * Dagger Factory for CreateAdViewModel; get() is the entry point a component calls when it needs
 * this view model.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAdViewModel_Factory implements Factory<CreateAdViewModel> {
  @Override
  public CreateAdViewModel get() {
    throw null;
  }
}
