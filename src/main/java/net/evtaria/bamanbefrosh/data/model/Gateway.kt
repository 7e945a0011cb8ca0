/*
 * Holds two nullable strings that Gson reads from the JSON keys en and fa.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gateway(

    @SerializedName("en")
    var en: String? = null,
    @SerializedName("fa")
    var fa: String? = null
) : Serializable
