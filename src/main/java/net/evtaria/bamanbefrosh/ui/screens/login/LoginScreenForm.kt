/*
 * Builds the login screen and its small field pieces. LoginScreenContent keeps the referral error
 * and the show-referral flag as local state. It wraps the form in a Scaffold: the bottom bar's
 * button submits through LoginActionHandler, and the body comes from another LoginScreenContent
 * overload, which returns a function taking the scaffold padding. The placeholders read string
 * resources, and the error icon appears only while an error is set.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.GetOtp

/**
 * The login screen: the form (phone, terms box, optional referral code) and the bottom button,
 * which requests the code through [LoginActionHandler] once the terms box is ticked.
 */
@Composable
fun LoginScreenContent(
    context: Context,
    controller: NavHostController,
    model: LoginViewModel,
    isLoading: MutableState<Boolean>,
    phoneNumber: MutableState<String>,
    isDialogOpen: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    verificationCode: MutableState<String>,
    isChecked: MutableState<Boolean>,
    loginOtp: MutableState<GetOtp?>,
    isSubmitting: MutableState<Boolean>,
) {
    // Held with remember, so it is lost when the screen leaves composition.
    val referralError = remember { mutableStateOf<String?>(null) }
    // "change_number" reveals the referral code field.
    val showReferral = remember { mutableStateOf(false) }
    // LoginActionHandler receives the current phone and code strings, not their states. Because
    // the bottom bar reads them, typing recomposes it, and each recomposition builds a handler
    // with the new values. The button is enabled only while the phone is not empty, and cancel
    // does nothing.
    Scaffold(
        bottomBar = {
            BottomButtonSection(
                onSubmit = LoginActionHandler(
                    context, isDialogOpen, errorMessage, isLoading, verificationCode.value,
                    model, phoneNumber.value, controller, isChecked
                ),
                onCancel = {},
                isLoading = isLoading.value,
                isEnabled = phoneNumber.value.isNotEmpty()
            )
        }
    ) { padding ->
        LoginScreenContent(
            context, phoneNumber, errorMessage, verificationCode, referralError, isChecked, showReferral
        )(padding)
    }
}

@Composable
fun PhonePlaceholder() {
    Text(stringResource(R.string.phone_place_holder))
}

@Composable
fun OtpPlaceholder(context: Context) {
    Text(ContextCompat.getString(context, R.string.verification_place_holder))
}

@Composable
fun PhoneErrorTrailingIcon(errorState: MutableState<String?>) {
    // Any non-null error shows the icon, including an empty string.
    if (errorState.value != null) {
        Icon(painterResource(R.drawable.ic_error), contentDescription = "Error", tint = Color.Red)
    }
}

/**
 * The OTP field uses the same icon rule as the phone field.
 */
@Composable
fun OtpErrorTrailingIcon(errorState: MutableState<String?>) = PhoneErrorTrailingIcon(errorState)
