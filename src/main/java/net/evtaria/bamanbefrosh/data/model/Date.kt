/*
 * Carries one date from JSON in two forms, the raw value and a formatted string.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Date(

	@field:SerializedName("raw")
	var raw:String?=null,

	@field:SerializedName("formatted")
	var formatted:String?=null
) : Serializable
