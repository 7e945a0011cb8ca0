package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Avatar of the user: gallery id and image url.
 */
data class Avatar(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("url") var url: String? = null
) : Serializable
