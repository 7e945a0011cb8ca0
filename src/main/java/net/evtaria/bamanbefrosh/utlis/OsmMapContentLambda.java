/*
 * Restart callback for OSMMapViewNative. Compose invokes it with a Composer and an int, the int is
 * unboxed and ignored, and the composable is called again with the coordinates and modifier
 * captured when it was built.
 */
package net.evtaria.bamanbefrosh.utlis;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OsmMapContentLambda implements Function2 {
    public final double latitude;
    public final double longitude;
    public final Modifier modifier;
    public final int changed;

    public OsmMapContentLambda(double latitude, double longitude, Modifier modifier, int changed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets bit 0, so a captured mask of 4 is passed on as 5 before
        // updateChangedFlags.
        OsmHelperKt.OSMMapViewNative(latitude, longitude, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
