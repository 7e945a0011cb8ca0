/*
 * Dagger Factory for AccountViewModel; its get() is what a component calls when that view model is
 * requested.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  @Override
  public AccountViewModel get() {
    throw null;
  }
}
