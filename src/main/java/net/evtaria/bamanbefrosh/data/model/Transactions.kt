package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * مدل لیست تراکنش‌ها.
 */
data class Transactions(
    @SerializedName("data") var data: ArrayList<TransactionsData> = arrayListOf(),
    @SerializedName("links") var links: Links? = Links(),
    @SerializedName("meta") var meta: Meta? = Meta()
) : Serializable
