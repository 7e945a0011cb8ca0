package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Brand names; they match the icons in Utility.getCarBrandIconResId.
 */
data class CarPriceBrands(
    @SerializedName("data") var data: List<String>? = listOf()
) : Serializable
