/*
 * Restart block for the map card composable: it keeps the coordinates and the caller's changed
 * flags so that Compose can call AdDetailKt.MapCardSection again when that scope recomposes.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapScreenLambda implements Function2 {
  public final double lat;

  public final double lon;

  public final int changedFlags;

  public MapScreenLambda(double lat, double lon, int changedFlags) {
    this.lat = lat;
    this.lon = lon;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The incoming changed int is read and dropped; the re-invoked call receives the stored flags
    // with the low bit set, passed through updateChangedFlags.
    AdDetailKt.MapCardSection(this.lat, this.lon, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
    return Unit.INSTANCE;
  }
}
