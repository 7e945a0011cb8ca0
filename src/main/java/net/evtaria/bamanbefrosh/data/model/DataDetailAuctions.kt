/*
 * Holds the full detail of one auction as read from JSON, with each property bound to its
 * snake_case key through Gson's SerializedName annotation.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can build the object through it, and any key missing from the JSON then keeps its default,
 * such as an empty album list or a minPrice of 0.0. Nested objects start as fresh empty instances,
 * not null. Implementing Serializable lets the whole object graph be written with Java
 * serialization. That only succeeds if nested types such as User and Album are serializable too.
 */
data class DataDetailAuctions (

    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("bookmarked") var bookmarked: Boolean? = null,
    @SerializedName("user") var user: User? = User(),
    @SerializedName("category") var category: Category? = Category(),
    @SerializedName("province") var province: Province? = Province(),
    @SerializedName("city") var city: City? = City(),
    @SerializedName("album") var album: ArrayList<Album> = arrayListOf(),
    @SerializedName("created_at") var createdAt: CreatedAt? = CreatedAt(),
    @SerializedName("updated_at") var updatedAt: UpdatedAt? = UpdatedAt(),
    @SerializedName("min_price") var minPrice: Double? = 0.0,
    @SerializedName("max_price") var maxPrice: Double? = 0.0,
    @SerializedName("is_laddered") var isLaddered: Boolean? = null,
    @SerializedName("properties") var properties: ArrayList<Property> = arrayListOf(),
    @SerializedName("start_at") var startAt: StartAt? = StartAt(),
    @SerializedName("expire_at") var expireAt: ExpireAt? = ExpireAt(),
    @SerializedName("max_offer") var maxOffer: Double? = 0.0,
    @SerializedName("my_max_offer") var myMaxOffer: Double? = 0.0,
    @SerializedName("offer_count") var offerCount: Int = 0,
    @SerializedName("user_count") var userCount: Int = 0,
    @SerializedName("winner") var winner: Boolean? = null,
    @SerializedName("is_finished") var isFinished: Boolean? = null,
    @SerializedName("is_participate") var isParticipate: Boolean? = null,
    @SerializedName("user_id") var userId: Int = 0

): Serializable
