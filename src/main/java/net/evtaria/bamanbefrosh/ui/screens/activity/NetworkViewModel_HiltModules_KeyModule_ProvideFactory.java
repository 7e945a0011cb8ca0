/*
 * Dagger Factory whose get() returns KeyModule.provide() boxed as an Object, so each call yields
 * Boolean true for the NetworkViewModel key-set entry.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return NetworkViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
