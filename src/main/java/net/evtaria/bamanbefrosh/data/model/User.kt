package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in user (auth/me), kept in G.user.
 */
data class User(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("avatar") var avatar: Avatar? = null,
    @SerializedName("city") var city: City? = null,
    @SerializedName("wallet_balance") var walletBalance: WalletBalance? = WalletBalance(),
    @SerializedName("referral_code") var referralCode: String? = null
) : Serializable
