/*
 * Maps a city's JSON id and name, and both stay null when their keys are absent.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DefaultCity(
    @field:SerializedName("id")
    var id: Int? = null,
    @field:SerializedName("name")
    var name: String? = null
): Serializable
