package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One post-ad form field; type is options, string, price or min_max.
 */
data class DataPropertiesData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("validator") var validator: String? = null,
    @SerializedName("options") var options: List<Options> = listOf()
) : Serializable
