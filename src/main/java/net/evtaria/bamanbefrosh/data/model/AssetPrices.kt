package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asset prices shown on the home screen.
 */
data class AssetPrices(
    @SerializedName("data") var data: ArrayList<DataAssetPrice> = arrayListOf()
) : Serializable
