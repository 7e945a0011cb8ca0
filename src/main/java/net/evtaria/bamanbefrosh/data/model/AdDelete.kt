package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response for removing an ad.
 */
data class AdDelete(
    @SerializedName("message")
    var message: String? = null,
) : Serializable
