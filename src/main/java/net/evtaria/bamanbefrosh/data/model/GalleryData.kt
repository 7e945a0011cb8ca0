/*
 * Describes one gallery item by id, section, width, height, extension and file. Gson fills each
 * field from the JSON key of the same name, and every field defaults to null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GalleryData(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("section")
    var section: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("extension")
    var extension: String? = null,
    @SerializedName("file")
    var file: String? = null
) : Serializable
