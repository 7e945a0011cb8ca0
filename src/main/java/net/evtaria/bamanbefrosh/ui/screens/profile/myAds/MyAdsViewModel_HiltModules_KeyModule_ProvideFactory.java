/*
 * Dagger Factory that yields the my-ads key-set entry by calling KeyModule.provide(), which
 * returns true. The empty InstanceHolder class holds no state.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.myAds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return MyAdsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {}
}
