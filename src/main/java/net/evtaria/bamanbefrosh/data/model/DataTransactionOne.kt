/*
 * Holds one transaction as Gson reads it from JSON, mapping snake_case keys such as
 * transaction_number onto Kotlin properties. Every field is nullable, and the nested gateway,
 * amount, status, date, type and detail objects start as empty instances.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor: keys missing from the
 * JSON keep these defaults, while an explicit null overwrites them.
 */
data class DataTransactionOne(

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("transaction_number")
    var transactionNumber: String? = null,

    @field:SerializedName("trace_number")
    var traceNumber: String? = null,

    @field:SerializedName("card_pan")
    var cardPan: String? = null,

    @field:SerializedName("gateway")
    var gateway: Gateway? = Gateway(),

    @field:SerializedName("amount")
    var amount: Amount? = Amount(),

    @field:SerializedName("status")
    var status: Status? = Status(),

    @field:SerializedName("error")
    var error: String? = null,

    @field:SerializedName("date")
    var date: Date? = Date(),

    @field:SerializedName("type")
    var type: Type? = Type(),

    @field:SerializedName("pay_type")
    var payType: String? = null,

    @field:SerializedName("action")
    var action: String? = null,

    @field:SerializedName("detail")
    var detail: DataDetailAuctions? = DataDetailAuctions()
) : Serializable
