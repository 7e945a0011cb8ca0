/*
 * Lets Dagger obtain the KeyModule map entry for CategoriesViewModel: get() calls
 * KeyModule.provide() and returns its true result, autoboxed to Boolean.TRUE and typed as Object.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Object> {
  @Override
  public Object get() {
    return CategoriesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
