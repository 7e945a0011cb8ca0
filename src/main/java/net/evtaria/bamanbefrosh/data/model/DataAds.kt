package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ad of a list.
 */
data class DataAds(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("updated_at") var updatedAt: UpdatedAt? = UpdatedAt(),
    @SerializedName("album") var album: ArrayList<Album> = arrayListOf(),
    @SerializedName("bookmarked") var bookmarked: Boolean? = null
) : Serializable
