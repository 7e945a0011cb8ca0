/*
 * One auction offer mapped from JSON; id starts null, price at 0.0 and createdAt at an empty
 * CreatedAt.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OffersAuctionData(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("price")
    var price: Double? = 0.0,

    @SerializedName("created_at")
    var createdAt: CreatedAt? = CreatedAt()

) : Serializable
