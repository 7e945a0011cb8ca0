/*
 * Carries the "redirect_url" string from a recharge response; it is null when absent.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Recharge(

    @SerializedName("redirect_url")
    var redirectUrl: String? = null,

) : Serializable
