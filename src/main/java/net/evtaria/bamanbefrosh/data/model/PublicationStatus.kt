/*
 * Carries the server's "message" text for a publication result; it may be null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PublicationStatus(

    @SerializedName("message")
    var message: String? = null,

) : Serializable
