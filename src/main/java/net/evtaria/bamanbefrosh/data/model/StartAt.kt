/*
 * Pairs a raw start value with its formatted text, both optional strings read from JSON.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartAt(

    @SerializedName("raw")
    var raw: String? = null,
    @SerializedName("formatted")
    var formatted: String? = null,
) : Serializable
