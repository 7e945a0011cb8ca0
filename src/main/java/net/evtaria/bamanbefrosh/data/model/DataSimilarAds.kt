package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ad detail from app/ads/{slug}.
 */
data class DataSimilarAds(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("price") val price: Double? = 0.0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("created_at") var createdAt: CreatedAt? = CreatedAt(),
    @SerializedName("album") var album: ArrayList<Album> = arrayListOf(),
    @SerializedName("properties") var properties: ArrayList<Property> = arrayListOf(),
    @SerializedName("bookmarked") var bookmarked: Boolean? = null
) : Serializable
