package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a monetary amount.
 * @property formattedWithCurrency Pre-formatted price string for display.
 */
data class Amount(
    @SerializedName("raw")
    var raw: Double? = 0.0,
    @SerializedName("formatted")
    var formatted: String? = null,
    @SerializedName("formatted_with_currency")
    var formattedWithCurrency: String? = null,
) : Serializable
