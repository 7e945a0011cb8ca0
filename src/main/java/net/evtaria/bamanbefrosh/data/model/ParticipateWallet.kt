/*
 * Gson-mapped response carrying one message string, null when the JSON has no message key.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ParticipateWallet(
    @SerializedName("message")
    var message: String? = null
) : Serializable
