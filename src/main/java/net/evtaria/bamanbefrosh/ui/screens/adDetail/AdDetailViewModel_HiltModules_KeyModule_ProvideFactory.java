/*
 * Dagger factory whose get() forwards to KeyModule.provide(), so the key-set multibinding receives
 * the ad-detail view model's entry; it keeps no state and its nested holder is empty.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return AdDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
