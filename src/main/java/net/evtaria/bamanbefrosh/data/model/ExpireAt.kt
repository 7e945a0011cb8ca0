/*
 * Pairs a raw and a formatted expiry string, which Gson fills from the JSON keys raw and
 * formatted.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpireAt(

    @SerializedName("raw")
    var raw: String? = null,
    @SerializedName("formatted")
    var formatted: String? = null
) : Serializable
