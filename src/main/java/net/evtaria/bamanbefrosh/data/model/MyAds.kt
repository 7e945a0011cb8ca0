package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ads of the signed-in user.
 */
data class MyAds(
    @SerializedName("data") var data: List<MyAdsData> = listOf()
) : Serializable
