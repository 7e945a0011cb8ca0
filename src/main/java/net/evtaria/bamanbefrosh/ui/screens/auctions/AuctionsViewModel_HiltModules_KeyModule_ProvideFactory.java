/*
 * Dagger factory that supplies the KeyModule entry for AuctionsViewModel. It returns
 * KeyModule.provide(), the true value stored under the class key.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuctionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

  public static final class InstanceHolder {
  }

  @Override
  public Object get() {
    return AuctionsViewModel_HiltModules.KeyModule.provide();
  }
}
