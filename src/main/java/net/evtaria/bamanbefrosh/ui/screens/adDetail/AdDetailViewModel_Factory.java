/*
 * Dagger-generated Factory for the ad-detail view model, tagged with empty scope and qualifier
 * metadata; Dagger calls get() when it needs an instance.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdDetailViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
