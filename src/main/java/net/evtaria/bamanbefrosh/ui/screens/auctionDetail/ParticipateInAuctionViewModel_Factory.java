/*
 * Declares the Dagger Factory type for ParticipateInAuctionViewModel, with its qualifier and scope
 * metadata, and a get method for the Provider contract.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ParticipateInAuctionViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
