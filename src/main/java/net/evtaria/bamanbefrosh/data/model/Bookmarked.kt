package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of a bookmark toggle: the new state.
 */
data class Bookmarked(
    @SerializedName("bookmarked") var bookmarked: Boolean? = null,
    @SerializedName("message") var message: String? = null
) : Serializable
