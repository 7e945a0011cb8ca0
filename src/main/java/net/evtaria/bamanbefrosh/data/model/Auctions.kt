package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paged auctions list; data is empty on the last page.
 */
data class Auctions(
    @SerializedName("data") var data: List<DataAuctions> = listOf(),
    @SerializedName("links") var links: Links? = Links(),
    @SerializedName("meta") var meta: Meta? = Meta()
) : Serializable
