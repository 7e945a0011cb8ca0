package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wallet owner.
 */
data class UserInfo(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("full_name") var fullName: String? = null
) : Serializable
