/*
 * Holds the should_register flag from JSON; a null Boolean means the key was missing or null.
 */
package net.evtaria.bamanbefrosh.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PhoneStatus(

    @SerializedName("should_register")
    var shouldRegister: Boolean? = null

) : Serializable
