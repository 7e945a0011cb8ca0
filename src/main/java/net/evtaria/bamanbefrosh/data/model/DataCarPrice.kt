/*
 * Holds one car price entry decoded by Gson, with every field a nullable String, so the price is
 * kept as received text rather than as a number.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All defaults are null, so any key absent from the JSON reads as null.
 */
data class DataCarPrice(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("sub_category")
    var subCategory: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
) : Serializable
