/*
 * Dagger factory whose get() forwards to KeyModule.provide(), so each call yields true boxed as an
 * Object; the nested InstanceHolder declares no members.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
