/*
 * Gson-mapped status label holding English and Persian text; keys missing from the JSON stay null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusMyAds(
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("fa")
    var fa: String? = null
) : Serializable
