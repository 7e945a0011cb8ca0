/*
 * Holds an optional boolean status flag plus two optional text labels, read from the JSON keys
 * bool, en and fa.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Status(

    @SerializedName("bool")
    var bool: Boolean? = null,
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("fa")
    var fa: String? = null,

) : Serializable
