/*
 * Dagger Factory that yields the auctions key-set entry by calling KeyModule.provide(), which
 * returns true. The nested InstanceHolder class is empty and holds no state.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkedAllAuctionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return BookmarkedAllAuctionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {}
}
