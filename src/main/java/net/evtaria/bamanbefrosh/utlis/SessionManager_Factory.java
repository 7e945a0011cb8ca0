/*
 * Dagger-generated Factory for SessionManager whose get() returns no instance; it throws on every
 * call.
 */
package net.evtaria.bamanbefrosh.utlis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
