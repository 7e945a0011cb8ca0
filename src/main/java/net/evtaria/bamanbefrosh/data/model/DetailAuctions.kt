/*
 * Wraps the auction detail found under the JSON key data, which defaults to an empty instance.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DetailAuctions(
	@field:SerializedName("data")
	var data: DataDetailAuctions? = DataDetailAuctions()
): Serializable
