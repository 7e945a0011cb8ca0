/*
 * Gson-mapped serializable wallet balance: a raw number, default 0.0, plus two server-formatted
 * strings, one including the currency.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletBalance constructor(
    @SerializedName("raw") var raw: Double? = 0.0,
    @SerializedName("formatted") var formatted: String? = null,
    @SerializedName("formatted_with_currency") var formattedWithCurrency: String? = null
) : Serializable {
}
