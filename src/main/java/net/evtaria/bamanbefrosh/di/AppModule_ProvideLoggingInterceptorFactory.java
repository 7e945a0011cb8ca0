/*
 * Dagger Factory implementation that a component asks for an object through get(); the scope and
 * qualifier metadata annotations on it carry no values.
 */
package net.evtaria.bamanbefrosh.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLoggingInterceptorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
