package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Update date, raw and formatted.
 */
data class UpdatedAt(
    @SerializedName("raw") var raw: String? = null,
    @SerializedName("formatted") var formatted: String? = null
) : Serializable
