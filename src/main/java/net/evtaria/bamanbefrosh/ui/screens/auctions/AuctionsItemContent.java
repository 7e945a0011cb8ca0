/*
 * Replays one of two list-item composables when Compose restarts their scope: kind 0 calls
 * AuctionItem and kind 1 calls MyAdsItem. Each constructor fixes kind and stores its arguments
 * into shared fields. As a result, extra, payload and onClick hold different types per kind, and
 * invoke casts them back to match.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.StatusMyAds;
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsItemKt;

public final class AuctionsItemContent implements Function2 {
    /**
     * 0 from the first constructor and 1 from the second. invoke treats any value other than 0 as
     * the MyAdsItem case.
     */
    public final int kind;
    public final String title;
    public final Double price;
    /**
     * Holds a Double for kind 0 and a String for kind 1.
     */
    public final Object extra;
    public final String subtitle;
    public final String date;
    public final String location;
    public final long itemId;
    public final Boolean isFeatured;
    /**
     * Holds a Function0 for kind 0 and a StatusMyAds for kind 1. onClick likewise holds a
     * Function0 or a Function1, which is why it is declared as Function.
     */
    public final Object payload;
    public final Function onClick;
    public final int flags;

    /**
     * Parameters map in order to AuctionItem's arguments. The second Double goes into extra and
     * the first Function0 into payload.
     */
    public AuctionsItemContent(String str, Double d, Double d2, String str2, String str3, String str4, long j, Boolean bool, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.title = str;
        this.price = d;
        this.extra = d2;
        this.subtitle = str2;
        this.date = str3;
        this.location = str4;
        this.itemId = j;
        this.isFeatured = bool;
        this.payload = function0;
        this.onClick = function02;
        this.flags = i;
    }

    /**
     * The parameter order follows MyAdsItem: title, subtitle, price, date, location, the String
     * kept in extra, itemId, status, the Boolean and the Function1 callback.
     */
    public AuctionsItemContent(String str, String str2, Double d, String str3, String str4, String str5, long j, StatusMyAds statusMyAds, Boolean bool, Function1 function1, int i) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.price = d;
        this.date = str3;
        this.location = str4;
        this.extra = str5;
        this.itemId = j;
        this.payload = statusMyAds;
        this.isFeatured = bool;
        this.onClick = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int i = this.flags;
                String str2 = this.title;
                Double d = this.price;
                Double d2 = (Double) this.extra;
                String str3 = this.subtitle;
                String str4 = this.date;
                String str5 = this.location;
                long j = this.itemId;
                Boolean bool = this.isFeatured;
                Function0 function0 = (Function0) this.payload;
                Function0 function02 = (Function0) this.onClick;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags with bit 1 set force the item to recompose. In both branches the Integer
                // argument is unboxed and ignored.
                AuctionsItemKt.AuctionItem(str2, d, d2, str3, str4, str5, j, bool, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                int i2 = this.flags;
                String str6 = this.title;
                String str7 = this.subtitle;
                Double d3 = this.price;
                String str8 = this.date;
                String str9 = this.location;
                String str10 = (String) this.extra;
                long j2 = this.itemId;
                StatusMyAds statusMyAds = (StatusMyAds) this.payload;
                Boolean bool2 = this.isFeatured;
                Function1 function1 = (Function1) this.onClick;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MyAdsItemKt.MyAdsItem(str6, str7, d3, str8, str9, str10, j2, statusMyAds, bool2, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
