/*
 * Holds one province's numeric id and name, read from JSON by Gson; either may stay null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Province(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null

) : Serializable
