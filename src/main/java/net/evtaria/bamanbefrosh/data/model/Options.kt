/*
 * A JSON-mapped pair of label and value strings, both null until parsed.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Options(

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("value")
    var value: String? = null

) : Serializable
