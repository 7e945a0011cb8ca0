package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a media file for an ad.
 */
data class Album(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("file")
    var file: String? = null,
    @SerializedName("width")
    var width: String? = null,
    @SerializedName("height")
    var height: String? = null,
    @SerializedName("section")
    var section: String? = null,
    @SerializedName("extension")
    var extension: String? = null,
) : Serializable
