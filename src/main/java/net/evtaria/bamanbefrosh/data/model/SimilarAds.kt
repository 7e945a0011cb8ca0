/*
 * Wraps the JSON "data" object of similar ads, defaulting to an empty DataSimilarAds.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimilarAds(

    @SerializedName("data")
    var data: DataSimilarAds? = DataSimilarAds(),

    ) : Serializable
