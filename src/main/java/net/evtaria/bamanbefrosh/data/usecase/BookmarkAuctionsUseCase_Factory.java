/*
 * Implements Dagger's Factory interface, whose get() a component calls to obtain an instance;
 * ScopeMetadata and QualifierMetadata are given no arguments here.
 */
package net.evtaria.bamanbefrosh.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkAuctionsUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
