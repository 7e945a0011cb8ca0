package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wrapper for ads list response from API.
 * @property data List of ads in current page.
 * @property links Pagination links.
 * @property meta Pagination metadata.
 */
data class Ads(
    @SerializedName("data")
    var data: List<DataAds> = listOf(),
    @SerializedName("links")
    var links: Links? = Links(),
    @SerializedName("meta")
    var meta: Meta? = Meta(),
) : Serializable
