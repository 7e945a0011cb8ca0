package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Car price list.
 */
data class CarPrice(
    @SerializedName("data") var data: ArrayList<DataCarPrice>? = arrayListOf()
) : Serializable
