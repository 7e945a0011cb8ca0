/*
 * Gson-mapped serializable wallet snapshot: a nullable balance defaulting to 0.0 and a user
 * defaulting to an empty UserInfo.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletInfo constructor(
    @SerializedName("balance") var balance: Double? = 0.0,
    @SerializedName("user") var user: UserInfo? = UserInfo()
) : Serializable {
}
