package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One level of the category tree.
 */
data class Categories(
    @SerializedName("data") var data: List<DataCategories>? = emptyList()
) : Serializable
