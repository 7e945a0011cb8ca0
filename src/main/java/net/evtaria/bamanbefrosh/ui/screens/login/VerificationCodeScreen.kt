/*
 * Shows the step where the user enters the one-time code sent to their phone. The phone number,
 * the referral code and a JSON `GetOtp` (code length and seconds until resend) arrive as
 * navigation arguments. Verify and Resend each check for a network, set a local loading flag and
 * call the view model. Two `LaunchedEffect` blocks watch the view model's `otpState` (resend) and
 * `loginOtpState` (verify) and clear those flags when a result comes back. A successful verify
 * stores the token, phone number and first-login flag, then restarts the app at the splash screen
 * with an empty back stack.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import kotlinx.coroutines.delay
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.GetOtp
import net.evtaria.bamanbefrosh.data.model.LoginOrRegister
import net.evtaria.bamanbefrosh.data.repository.UserManager
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet
import java.util.Locale

/**
 * Requires an `otp_data` argument that Gson can parse into `GetOtp`. Its `otpLength` must be
 * non-null once the user types, and `phone_number` must be non-null when verification succeeds,
 * because those values are force-unwrapped.
 */
@Composable
internal fun VerificationCodeScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    viewModel: LoginViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // All three arguments are read as strings. `otp_data` holds the `GetOtp` serialized as JSON,
    // and `referral_code` may be the literal "0".
    val otp = backStackEntry.arguments?.getString("otp_data")
    val phoneNumber = backStackEntry.arguments?.getString("phone_number")
    val referralCode = backStackEntry.arguments?.getString("referral_code")

    // `isLoading` drives the Verify button spinner and `isButtonLoading` drives the resend-row
    // spinner. `verificationError` holds the last resend failure message. `canResend` starts false
    // and only the countdown effect sets it to true.
    var isLoading by remember { mutableStateOf(false) }
    var isButtonLoading by remember { mutableStateOf(false) }
    var verificationCode by remember { mutableStateOf("") }
    var verificationError by remember { mutableStateOf<String?>(null) }
    var canResend by remember { mutableStateOf(false) }

    // This is parsed again on every recomposition. Gson returns null for a null string, so a
    // missing `otp_data` fails on the next line when a field is read.
    val otpData = Gson().fromJson(otp, GetOtp::class.java)
    // The countdown is seeded once from the argument. After that it changes only through the
    // one-second tick and through new values from successful resend responses.
    var otpExpirationSeconds by remember { mutableStateOf(otpData.otpExpirationSeconds) }

    // `otpState` reports the result of a resend request and `loginOtpState` reports the result of
    // a verify request. Each one is read as a status with optional data and message.
    val isLoadingData by viewModel.otpState.collectAsState()
    val statusData by viewModel.loginOtpState.collectAsState()
    var showRetry by remember { mutableStateOf(false) }
    // The sheet's second callback clears `showRetry` to dismiss it. Both the Verify and Resend
    // handlers set `showRetry` when `isNetworkAvailable` returns false.
    if (showRetry) {
        NoInternetBottomSheet(
            context,
            { },
            { showRetry = false },
            false
        )
    }
    // This is keyed on the status alone, so the block re-runs only when the status value changes.
    // A second response with the same status as the one before does not run it again.
    LaunchedEffect(isLoadingData.status) {
        when (isLoadingData.status) {
            Status.SUCCESS -> {
                isButtonLoading = false
                isLoadingData.data?.let {
                    canResend = false
                    // Writing a new countdown value changes the key of the timer effect, which
                    // starts counting again. For example, a response with 120 shows 02:00 and
                    // locks resend until it reaches 0.
                    otpExpirationSeconds = (it as GetOtp).otpExpirationSeconds
                }
            }

            // Setting the message puts the code field into its error state, shows the red icon and
            // prints the text below the field.
            Status.ERROR -> {
                isButtonLoading = false
                isLoadingData.message?.let {
                    verificationError = it
                }
            }

            else -> {}
        }
    }
    // This handles the verify result. On success it saves the session before navigating, so the
    // splash screen can read the token from preferences.
    LaunchedEffect(statusData.status) {
        when (statusData.status) {
            Status.SUCCESS -> {
                isLoading = false
                statusData.data?.let { user ->
                    val sessionManager = SessionManager(context)
                    statusData.message?.let { sessionManager.showLongToast(it) }
                    // The stored value joins the token type and the token with a single space, for
                    // example type "Bearer" and token "abc" give "Bearer abc".
                    val fullToken = "${(user as LoginOrRegister).tokenType} ${user.token}"
                    sessionManager.preferences
                        .edit()
                        .putString("user_token", fullToken)
                        .apply()
                    // `first_login` is written as true on every successful verification made from
                    // this screen.
                    sessionManager.preferences
                        .edit()
                        .putBoolean("first_login", true)
                        .apply()
                    // The phone number goes into the `UserManager` preferences, separate from the
                    // `SessionManager` preferences that hold the token.
                    UserManager(context).sharedPreferences.edit().putString("user_phone", phoneNumber!!).apply()
                    // Crash reports are tagged with the phone number as the user id, plus a custom
                    // key holding its last four digits.
                    Firebase.crashlytics.setUserId(phoneNumber!!)
                    Firebase.crashlytics.setCustomKey("phone_last4", phoneNumber!!.takeLast(4))
                    // Restart from the splash screen once logged in
                    navController.navigate("splash") {
                        // Popping up to the graph inclusively clears the whole back stack (no
                        // destination has id 0), so Back cannot return to the login screens.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            }

            // A failed verification only shows a toast. It does not set `verificationError`, so
            // the field keeps its normal look.
            Status.ERROR -> {
                isLoading = false
                val sessionManager = SessionManager(context)
                statusData.message?.let { sessionManager.showLongToast(it) }
            }

            else -> {}
        }
    }


    bamanbefroshTheme {
        // The toolbar's back action and the Edit link both go to "login" and clear the stack the
        // same way as after a successful login.
        Scaffold(
            topBar = {
                AppToolbar(
                    ContextCompat.getString(context, R.string.title_phone_number),
                    true,
                    onBackClick = { navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } } },
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF0F0F0))
                    .padding(paddingValues)
            ) {

                // The order of modifiers matters here. The outer padding insets the card from the
                // screen, the white rounded background is drawn inside that inset, and the last
                // 16dp padding spaces the content inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo_baman),
                        contentDescription = "App Logo",
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .align(Alignment.End)
                    )
                    Text(
                        text = ContextCompat.getString(context, R.string.label_enter_code),
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .align(Alignment.End),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                    )
                    // The phone number is placed into the resource text by replacing "%s" rather
                    // than by formatting. An absent number leaves an empty gap.
                    Text(
                        text = ContextCompat.getString(context, R.string.title_code)
                            .replace("%s", phoneNumber ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface, // subtitle color
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .align(Alignment.End),
                        textAlign = TextAlign.End,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the text is clickable. The edit icon next to it has no click
                        // handler.
                        Text(
                            text = ContextCompat.getString(context, R.string.label_edit),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(8.dp)
                                .clickable {
                                    // Back to the login screen (verification replaced it on the stack)
                                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                                },
                            textAlign = TextAlign.End
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_edit),
                            contentDescription = "Edit",
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )

                    }

                    Text(
                        text = ContextCompat.getString(context, R.string.hint_enter_code),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface, // hint color
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 8.dp)
                            .align(Alignment.End),
                        textAlign = TextAlign.End
                    )
                    // The code field accepts digits and is capped at the expected code length. Its
                    // error state follows only `verificationError`, which is set by resend
                    // failures.
                    OutlinedTextField(
                        value = verificationCode,
                        onValueChange = {
                            if (it.length <= otpData.otpLength!!.toInt()) {
                                verificationCode = it
                            }
                        },
                        placeholder = {
                            Text(
                                ContextCompat.getString(context, R.string.hint_code_length)
                                    .replace("%s", otpData.otpLength.toString())
                            )
                        },
                        trailingIcon = {
                            if (verificationError != null) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_error),
                                    contentDescription = "Error",
                                    tint = Color.Red
                                )
                            }
                        },
                        isError = verificationError != null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = Color.LightGray,
                            errorBorderColor = MaterialTheme.colorScheme.error,
                        ),
                    )
                    // Error message
                    verificationError?.let {
                        // The message stays visible until a new resend attempt clears it. Typing
                        // into the field does not clear it.
                        Text(
                            text = it,
                            color = Color.Red,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                        )
                    }
                    // The whole row is the resend control. Taps do nothing until the countdown has
                    // reached zero.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .clickable(
                                onClick = {
                                    if (canResend) {
                                        if (isNetworkAvailable(context)) {
                                            // The old error is cleared before the request. The row
                                            // shows a spinner until the resend effect sees SUCCESS
                                            // or ERROR.
                                            verificationError = null
                                            isButtonLoading = true
                                            // A referral code of "0" is sent as "".
                                            viewModel.loadDataOtp(phoneNumber ?: "", if (referralCode == "0") "" else referralCode ?: "", navController)
                                        } else {
                                            showRetry = true
                                        }
                                    }
                                },
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The timer is composed only when the initial argument had expiration
                        // seconds. If it is null, this row stays empty and `canResend` is never
                        // set to true.
                        otpData.otpExpirationSeconds?.let {
                            // Counts down one second per run while time remains
                            LaunchedEffect(otpExpirationSeconds) {
                                // Each run waits one second and decrements the value. That changes
                                // the effect's key, so Compose starts a new run, forming a chain.
                                // For example, 3 goes to 2, then 1, then 0, and the run at 0
                                // enables resend and stops the chain.
                                if (otpExpirationSeconds!! > 0) {
                                    canResend = false
                                    delay(1000)
                                    otpExpirationSeconds = otpExpirationSeconds!! - 1
                                } else {
                                    canResend = true
                                }
                            }
                            // For example, 125 seconds gives 2 minutes and 5 seconds, which
                            // formats as "02:05".
                            val minutes = otpExpirationSeconds?.div(60)
                            val seconds = otpExpirationSeconds?.rem(60)
                            val formatted = String.format(
                                Locale.getDefault(),
                                "%02d:%02d",
                                minutes,
                                seconds
                            )
                            // While a resend request is running, the spinner replaces the arrow,
                            // the timer and the resend label.
                            if (isButtonLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The arrow is always laid out but is fully transparent until
                                // resend is allowed, so the row width does not jump.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_arrow),
                                    contentDescription = "Arrow",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 2.dp)
                                        .alpha(if (canResend) 1f else 0f)
                                )

                                // Once resend is allowed, the timer text is shrunk to zero size
                                // instead of being removed.
                                Text(
                                    text = formatted,
                                    modifier = if (!canResend) {
                                        Modifier
                                    } else {
                                        Modifier
                                            .size(0.dp)
                                            .align(Alignment.CenterVertically)
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onBackground,
                                    textAlign = TextAlign.End,
                                )
                                // The label is always shown. Only its color tells the user whether
                                // tapping the row will resend.
                                Text(
                                    text = ContextCompat.getString(
                                        context,
                                        R.string.label_resend_1
                                    ),
                                    style = MaterialTheme.typography.bodySmall,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(
                                            start = 2.dp,
                                        ),
                                    color = if (canResend) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.onSecondary
                                    }
                                )
                            }
                        }
                    }
                }

                // This box is aligned to the bottom of the outer `Box`, so it is drawn over the
                // lower part of the scrolling card area rather than below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(16.dp)
                ) {
                    // Verify sends whatever has been typed. Length is not checked against
                    // `otpLength`; the button only needs a non-empty code.
                    Button(
                        onClick = {
                            if (isNetworkAvailable(context)) {
                                // The spinner stays until the verify effect sees SUCCESS or ERROR
                                // from `loginOtpState`.
                                isLoading = true
                                viewModel.loadDataLoginOtp(phoneNumber ?: "", verificationCode, navController)
                            } else {
                                showRetry = true
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 16.dp),
                        enabled = verificationCode.isNotEmpty(),
                    ) {
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(text = ContextCompat.getString(context, R.string.label_verify))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns false when there is no active network or its capabilities cannot be read. Otherwise it
 * returns whether the network declares the INTERNET capability, which the platform does not check
 * for actual reachability.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
