package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One asset price and its change.
 */
data class DataAssetPrice(
    @SerializedName("title") var title: String? = null,
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("change") var change: String? = null
) : Serializable
