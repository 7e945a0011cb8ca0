/*
 * Dagger-generated Factory for SplashViewModel whose get() returns no instance; it throws on every
 * call.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
