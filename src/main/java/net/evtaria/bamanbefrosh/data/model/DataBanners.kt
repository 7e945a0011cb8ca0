package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One banner: image file and optional link.
 */
data class DataBanners(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("file") var file: String? = null,
    @SerializedName("link") var link: String? = null
) : Serializable
