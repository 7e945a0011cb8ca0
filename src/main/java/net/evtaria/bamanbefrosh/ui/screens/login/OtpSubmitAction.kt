/*
 * Submits the entered OTP for login. With no network it only raises the no-session flag; otherwise
 * it sets loading and passes the number and current code to LoginViewModel.loadDataLoginOtp.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.utlis.SessionManager

class OtpSubmitAction(
    private val context: Context,
    private val checkNoSession: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val viewModel: LoginViewModel,
    private val number: String,
    private val otp: MutableState<String>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val sessionManager = SessionManager(context)
        if (!sessionManager.isNetworkAvailable()) {
            checkNoSession.value = true
        } else {
            loading.value = true
            // otp is read at invoke time, so the latest typed code is sent.
            val otpValue = otp.value
            viewModel.loadDataLoginOtp(number, otpValue, navController)
        }
    }
}
