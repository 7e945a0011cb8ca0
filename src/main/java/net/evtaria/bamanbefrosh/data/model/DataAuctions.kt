/*
 * Holds one auction listing decoded from JSON by Gson. Each property is bound to its snake_case
 * key through @SerializedName, and nested objects carry the category, location, album and time
 * values. Java serialization of an instance also needs each nested type that is non-null to be
 * Serializable.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Keys missing
 * from the JSON then keep these defaults, such as a 0.0 price or an empty album list.
 */
data class DataAuctions(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("bookmarked")
    var bookmarked: Boolean? = null,
    @SerializedName("category")
    var category: Category? = Category(),
    @SerializedName("province")
    var province: Province? = Province(),
    @SerializedName("city")
    var city: City? = City(),
    @SerializedName("album")
    var album: ArrayList<Album> = ArrayList(),
    @SerializedName("created_at")
    var createdAt: CreatedAt? = CreatedAt(),
    @SerializedName("updated_at")
    var updatedAt: UpdatedAt? = UpdatedAt(),
    @SerializedName("min_price")
    var minPrice: Double? = 0.0,
    @SerializedName("max_price")
    var maxPrice: Double? = 0.0,
    @SerializedName("start_at")
    var startAt: StartAt? = StartAt(),
    @SerializedName("expire_at")
    var expireAt: ExpireAt? = ExpireAt()
) : Serializable
