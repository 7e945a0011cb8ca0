/*
 * Declares a Dagger Factory type in the ads package, tagged with Dagger's scope, qualifier and
 * generated-code metadata annotations; it holds no state of its own.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        // Not usable directly; always fails with a NullPointerException.
        throw null;
    }
}
