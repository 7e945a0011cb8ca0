package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to POST app/ads.
 */
data class CreateAd(
    @SerializedName("message") var message: String? = null
) : Serializable
