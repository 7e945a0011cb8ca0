/*
 * Captures every argument of one AdsItemKt.AdsItem call so that the call can be run again later
 * with a fresh Composer. invoke(Composer, Object) runs AdsItem again with the stored title, price,
 * texts, image URL, timestamp, active flag and two click callbacks.
 */
package net.evtaria.bamanbefrosh.ui.screens.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdsItemComposable implements Function2 {
    public final String title;
    public final Double price;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final long timestamp;
    public final Boolean isActive;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    /**
     * Changed-flags bitmask of the captured call; every replay passes it on with bit 0 set.
     */
    public final int changed;

    public AdsItemComposable(final String title, final Double price, final String subtitle, final String description, final String imageUrl, final long timestamp, final Boolean isActive, final Function0 onClick, final Function0 onSecondaryClick, final int changed) {
        this.title = title;
        this.price = price;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.timestamp = timestamp;
        this.isActive = isActive;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // In Compose, bit 0 of the changed mask is the force flag, so setting it before
        // updateChangedFlags makes the replay run the body rather than skip it because its
        // arguments look unchanged.
        AdsItemKt.AdsItem(this.title, this.price, this.subtitle, this.description, this.imageUrl, this.timestamp, this.isActive, this.onClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
