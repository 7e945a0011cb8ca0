/*
 * Implements Dagger's Factory for CategoriesViewModel, carrying Dagger's scope and qualifier
 * metadata annotations and suppressing unchecked and raw-type warnings.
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
public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  @Override
  public CategoriesViewModel get() {
    throw null;
  }
}
