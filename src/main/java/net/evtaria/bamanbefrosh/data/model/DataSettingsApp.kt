/*
 * Holds app settings that Gson fills from the JSON keys named in each @SerializedName: currency,
 * share and footer text, default province and city, ad and auction prices, expiry days and display
 * flags. It implements Serializable so it can be written with Java serialization.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson then keeps these
 * defaults for keys missing from the JSON, while an explicit JSON null still sets the field to
 * null.
 */
data class DataSettingsApp(
    @SerializedName("app_currency")
    var appCurrency: String? = null,


    @SerializedName("share_description")
    var shareDescription: String? = null,

    @SerializedName("footer_text")
    var footerText: String? = null ,


    @SerializedName("default_province")
    var defaultProvince: DefaultProvince? = DefaultProvince(),

    @SerializedName("default_city")
    var defaultCity: DefaultCity? = DefaultCity(),

    @SerializedName("ads_create_price")
    var adsCreatePrice: Double? = 0.0,

    @SerializedName("ads_ladder_price")
    var adsLadderPrice: Double? = 0.0,

    @SerializedName("auction_create_price")
    var auctionCreatePrice: Double? = 0.0,

    @SerializedName("auction_ladder_price")
    var auctionLadderPrice: Double? = 0.0,

    @SerializedName("auction_participate_price")
    var auctionParticipatePrice: Double? = 0.0,

    @SerializedName("ads_expire_days")
    var adsExpireDays: Int? = null,

    @SerializedName("auctions_expire_days")
    var auctionsExpireDays: Int? = null,


    @SerializedName("refer_price")
    var referPrice: Double? = 0.0,

    @SerializedName("show_carprices")
    var showCarprices: Boolean? = null,

    @SerializedName("show_indexes")
    var showIndexes: Boolean? = null,

    ) : Serializable
