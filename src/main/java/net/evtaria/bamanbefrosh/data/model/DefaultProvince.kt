/*
 * Maps a province's JSON id and name, both nullable and defaulting to null.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DefaultProvince(
	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("name")
	var name: String? = null
): Serializable
