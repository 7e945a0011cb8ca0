/*
 * Dagger Factory whose get returns the key-set marker from KeyModule.provide, boxed as Boolean
 * true, for ParticipatePaymentViewModel's entry in Hilt's key set.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParticipatePaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return ParticipatePaymentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
