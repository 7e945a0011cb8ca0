package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ad of the signed-in user, with its review status.
 */
data class MyAdsData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: Type? = Type(),
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("updated_at") var updatedAt: UpdatedAt? = UpdatedAt(),
    @SerializedName("album") var album: ArrayList<Album> = arrayListOf(),
    @SerializedName("status") var status: StatusMyAds? = StatusMyAds(),
    @SerializedName("is_published") var isPublished: Status? = Status(),
    @SerializedName("user") var user: UserMyAds? = null
) : Serializable
