/*
 * Builds the login screen, which collects a phone number and verification code and reacts to the
 * view model's OTP request state. LoginScreen keeps all form state as remembered mutable states
 * and hands the state holders themselves to LoginScreenContent, so the content and the status
 * effect read and write the same values. A LaunchedEffect keyed on the OTP status clears the
 * loading flag, then either navigates to the verification route with the OTP, phone and code, or
 * stores the error message. BottomButtonSection draws the paired action buttons.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.Gson
import net.evtaria.bamanbefrosh.data.model.GetOtp
import net.evtaria.bamanbefrosh.ui.screens.home.BooleanStateSetter
import net.evtaria.bamanbefrosh.ui.screens.home.NavigationAction
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@SuppressLint("AutoboxingStateCreation")
@Composable
fun LoginScreen(
    controller: NavHostController,
    model: LoginViewModel = hiltViewModel(),
) {
    // These use remember rather than rememberSaveable, so the typed values survive recomposition
    // but are reset if the composable is recreated, such as on a configuration change.
    val phoneNumber = remember { mutableStateOf("") }
    val verificationCode = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // This writes into the same errorMessage state passed to the content, so messages set here
    // show up there.
    val onErrorMessageChange = { it: String? -> errorMessage.value = it }
    val loginOtp = remember { mutableStateOf<GetOtp?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }
    val isChecked = remember { mutableStateOf(false) }
    // Each emission of otpState recomposes the screen, but the effect below reruns only when the
    // status itself changes.
    val otpState = model.otpState.collectAsState()
    // Controls the visibility of the no-internet bottom sheet
    val isDialogOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The sheet is in the composition only while isDialogOpen is true, so setting it false removes
    // it.
    if (isDialogOpen.value)
        NoInternetBottomSheet(
            context,
            {},
            { BooleanStateSetter(isDialogOpen, 1).invoke() },
            false
        )
    // Because the key is the status, a second SUCCESS that follows a SUCCESS does not rerun this
    // block, so it does not navigate again.
    LaunchedEffect(otpState.value.status) {
        when (otpState.value.status) {
            Status.SUCCESS -> {
                isLoading.value = false

                // If data is null, nothing navigates, but loading has already been cleared.
                otpState.value.data?.let { otp ->
                    val data = Uri.encode(Gson().toJson(otp))
                    // An empty code is sent as "0"
                    val code = if (verificationCode.value == "") "0" else verificationCode.value

                    // The OTP is sent as URI-encoded JSON in the route path with the phone and
                    // code, so the route must match a destination taking three path arguments.
                    controller.navigate("verificationCode/${data}/${phoneNumber.value}/${code}") { NavigationAction(1)(this) }
                }
            }

            Status.ERROR -> {
                isLoading.value = false
                // A null message leaves the previous error text in place, not cleared.
                otpState.value.message?.let { it1 -> onErrorMessageChange(it1) }
            }

            // LOADING changes nothing here, so isLoading keeps whatever value it already had.
            Status.LOADING -> {

            }


        }
    }
    bamanbefroshTheme(false) {
        // The state holders are passed rather than their values, so the content can update them
        // directly.
        LoginScreenContent(
            context,
            controller,
            model,
            isLoading,
            phoneNumber,
            isDialogOpen,
            errorMessage,
            verificationCode,
            isChecked,
            loginOtp,
            isSubmitting,
        )
    }
}

@Composable
fun BottomButtonSection(
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean
) {
    // Only the top corners are rounded (16, 16, 0, 0), which suits a panel anchored at the bottom
    // of the screen.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight 1f, so they split the row width left after the 8dp spacer
            // equally.
            Button(
                onClick = onSubmit,
                modifier = Modifier.weight(1f),
                enabled = isEnabled
            ) {
                // While loading, the spinner replaces the label, but clicks still follow isEnabled
                // alone.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("مرحله بعد")
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                content = {

                }
            )
        }
    }
}
