/*
 * Gson-mapped response pairing a message with one auction offer; data starts as an empty
 * OffersAuctionData unless the JSON sets it.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OffersAuction(

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: OffersAuctionData? = OffersAuctionData()

) : Serializable
