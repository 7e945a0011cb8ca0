package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Banners for the home slider.
 */
data class Banners(
    @SerializedName("data") var data: List<DataBanners> = listOf()
) : Serializable
