package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

// app/banners; each banner's image is its file.
data class Banners(
    @SerializedName("data")
    var data: ArrayList<Album>? = null,
)
