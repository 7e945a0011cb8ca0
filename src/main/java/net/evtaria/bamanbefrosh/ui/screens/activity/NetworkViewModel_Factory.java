/*
 * Implements Dagger's Factory interface, whose get() a component calls to obtain an instance; its
 * ScopeMetadata and QualifierMetadata annotations carry no arguments.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
