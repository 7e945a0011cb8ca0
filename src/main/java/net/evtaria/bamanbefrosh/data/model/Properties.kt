/*
 * Wraps the JSON data array of DataPropertiesData, which defaults to an empty list when the key is
 * absent.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Properties(

    @SerializedName("data")
    var data: List<DataPropertiesData> = emptyList()

) : Serializable
