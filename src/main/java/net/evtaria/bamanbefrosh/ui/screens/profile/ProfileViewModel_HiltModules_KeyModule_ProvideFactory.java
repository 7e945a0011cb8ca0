/*
 * Dagger Factory that provides the Boolean key-set entry for ProfileViewModel by delegating to
 * KeyModule.provide().
 */
package net.evtaria.bamanbefrosh.ui.screens.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() yields primitive true, autoboxed to Boolean for Factory<Boolean>.
    return ProfileViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
