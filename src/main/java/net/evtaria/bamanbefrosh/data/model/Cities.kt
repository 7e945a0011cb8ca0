package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Cities of one province.
 */
data class Cities(
    @SerializedName("data") var data: List<DataCities>? = emptyList()
) : Serializable
