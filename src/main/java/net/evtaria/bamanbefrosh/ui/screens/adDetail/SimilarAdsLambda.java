/*
 * Composable restart block for the similar-ads section; it picks one of two AdDetailKt composables
 * by kind and calls it again with the stored ads and changed flags.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.DataSimilarAds;

/*
 * kind: 0 = AdSummaryItems, otherwise PropertiesGrid.
 */
public final class SimilarAdsLambda implements Function2 {

  public final int kind;
  public final DataSimilarAds ads;
  public final int changedFlags;

  public SimilarAdsLambda(DataSimilarAds ads, int changedFlags, int kind) {
    this.kind = kind;
    this.ads = ads;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Computed once before the switch, because both branches pass the same stored flags with the
    // low bit set.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    switch (kind) {
      case 0 :
        ((Number) changedArg).intValue();
        AdDetailKt.Items(ads, composer, changed);
        break;
      // Any nonzero kind, negatives included, renders PropertiesGrid with the same ads.
      default:
        ((Number) changedArg).intValue();
        AdDetailKt.PropertiesGrid(ads, composer, changed);
        break;
    }
    return Unit.INSTANCE;
  }
}
