/*
 * Gson-mapped participation response with a redirect_url that stays null when the JSON lacks that
 * key.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ParticipateGateway(

    @SerializedName("redirect_url")
    var redirectUrl: String? = null

) : Serializable
