/*
 * Gson-mapped serializable record pairing a nullable user id, default 0, with a nullable full
 * name.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserMyAds constructor(
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("full_name") var fullName: String? = null
) : Serializable {
}
