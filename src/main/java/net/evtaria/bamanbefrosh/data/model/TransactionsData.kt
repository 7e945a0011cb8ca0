package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * داده خلاصه یک تراکنش در لیست تراکنش‌ها.
 */
data class TransactionsData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("transaction_number") var transactionNumber: String? = null,
    @SerializedName("trace_number") var traceNumber: String? = null,
    @SerializedName("card_pan") var cardPan: String? = null,
    @SerializedName("gateway") var gateway: Gateway? = Gateway(),
    @SerializedName("amount") var amount: Amount? = Amount(),
    @SerializedName("status") var status: Status? = Status(),
    @SerializedName("error") var error: String? = null,
    @SerializedName("date") var date: Date? = Date(),
    @SerializedName("type") var type: Type? = Type(),
    @SerializedName("pay_type") var payType: String? = null,
    @SerializedName("action") var action: String? = null
) : Serializable
