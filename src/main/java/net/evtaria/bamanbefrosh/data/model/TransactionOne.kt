/*
 * Wraps one transaction under the JSON "data" key, which defaults to an empty object when the key
 * is absent.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionOne(
    @SerializedName("data") var data: DataTransactionOne? = DataTransactionOne()
) : Serializable
