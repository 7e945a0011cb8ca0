/*
 * Holds an OTP reply: the expiry in seconds and in minutes, the length, a testing value and a
 * message, each read by Gson from its snake_case key.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetOtp(
    @SerializedName("otp_expiration_seconds")
    var otpExpirationSeconds: Int? = null,
    @SerializedName("otp_expiration_minutes")
    var otpExpirationMinutes: Int? = null,
    @SerializedName("otp_length")
    var otpLength: String? = null,
    @SerializedName("otp_for_testing")
    var otpForTesting: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Serializable
