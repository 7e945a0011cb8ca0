/*
 * Dagger Factory entry for the ads bookmark view model; its get() throws a NullPointerException on
 * every call, so it never returns an instance.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkedAllAdsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
