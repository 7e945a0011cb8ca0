package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Creation date, raw and formatted.
 */
data class CreatedAt(
    @SerializedName("raw") var raw: String? = null,
    @SerializedName("formatted") var formatted: String? = null
) : Serializable
