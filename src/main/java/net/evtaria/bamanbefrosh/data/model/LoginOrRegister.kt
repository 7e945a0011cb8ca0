package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The token is stored as tokenType + space + token.
 */
data class LoginOrRegister(
    @SerializedName("token_type") var tokenType: String? = null,
    @SerializedName("token") var token: String? = null
) : Serializable
