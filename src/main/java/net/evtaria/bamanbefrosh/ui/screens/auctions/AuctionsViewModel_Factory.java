/*
 * Dagger factory class for AuctionsViewModel, annotated with the scope, qualifier and generated
 * markers that Dagger reads.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuctionsViewModel_Factory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
