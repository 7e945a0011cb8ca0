/*
 * Supplies KeyModule's map entry to Dagger: get calls KeyModule.provide and returns its result,
 * true, boxed as an Object. The nested InstanceHolder declares no members.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Object> {
    @Override
    public final Object get() {
        return AdsViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {}
}
