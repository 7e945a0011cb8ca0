/*
 * Gson-mapped response whose single message string stays null if the JSON omits it.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ProfileUpdate(
    @SerializedName("message")
    var message: String? = null
) : Serializable
