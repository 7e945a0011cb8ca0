/*
 * Dagger Factory implementation: a component obtains its object by calling get(), and the
 * ScopeMetadata and QualifierMetadata annotations list no scope or qualifier.
 */
package net.evtaria.bamanbefrosh.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
