/*
 * Wraps a message with one GalleryData; data defaults to an empty GalleryData instead of null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gallery(

    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: GalleryData? = GalleryData()
) : Serializable
