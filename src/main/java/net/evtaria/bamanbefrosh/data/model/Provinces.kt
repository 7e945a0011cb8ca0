/*
 * Wraps the JSON "data" array of DataProvince entries, defaulting to an empty list.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Provinces(

    @SerializedName("data")
    var data: List<DataProvince>? = emptyList()

) : Serializable
