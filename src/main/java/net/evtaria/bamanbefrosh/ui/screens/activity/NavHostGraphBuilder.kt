/*
 * Registers four destinations (splash, login, verification and main) and supplies the composables
 * shown for each of them. The splash screen waits, then replaces itself with the configured start
 * destination. The login screen watches its view model's state and, on an OTP result, builds the
 * verification route with three path segments. The verification screen reads the phone number back
 * from those arguments and, on success, opens main while trimming the back stack according to a
 * stored login flag.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlinx.coroutines.delay
import net.evtaria.bamanbefrosh.R

// Builds the app's navigation graph inside NavHost.
class NavHostGraphBuilder(
    val navController: NavHostController,
    val startDestination: String
) : (NavGraphBuilder) -> Unit {

    /**
     * Because the class implements (NavGraphBuilder) -> Unit, an instance can be passed wherever a
     * graph-building lambda is expected.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("splash") {
            SplashScreenContent(navController, startDestination)
        }
        builder.composable("login") {
            LoginScreenContent(navController)
        }
        // Callers must fill the segments in the order otp_data, phone_number, referral_code,
        // matching the strings built in LoginScreenContent.
        builder.composable(
            "verificationCode/{otp_data}/{phone_number}/{referral_code}",
            arguments = listOf(
                navArgument("otp_data") { type = NavType.StringType },
                navArgument("phone_number") { type = NavType.StringType },
                navArgument("referral_code") { type = NavType.StringType }
            )
        ) {
            VerificationCodeScreenContent(navController)
        }
        builder.composable("main") {
            MainScreen()
        }
    }
}

// Splash screen; moves on to the start destination after a short delay.
@Composable
fun SplashScreenContent(navController: NavHostController, startDestination: String) {
    // Keyed on Unit, so the effect runs once when the splash enters composition. After 3000 ms,
    // popUpTo("splash") inclusive removes the splash entry, so pressing back never returns to it.
    LaunchedEffect(Unit) {
        delay(3000)
        navController.navigate(startDestination) {
            popUpTo("splash") { inclusive = true }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().background(BfPri1),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.baman),
            contentDescription = "Logo",
            modifier = Modifier.size(width = 300.dp, height = 100.dp)
        )
    }
}

// Login screen
@Composable
fun LoginScreenContent(navController: NavHostController) {
    // The remember calls keep these instances across recompositions. The verification screen
    // builds its own separate view model, so state is not shared between the two screens.
    val apiService = remember { MockApiService() }
    val appPreferences = remember { AppPreferences(navController.context) }
    val viewModel = remember { LoginViewModel(apiService, appPreferences) }

    // The effect restarts whenever uiState changes. Calling resetUiState after navigating moves
    // the state away from NavigateToOTP, so the same result does not navigate twice.
    LaunchedEffect(viewModel.uiState) {
        if (viewModel.uiState is LoginUiState.NavigateToOTP) {
            val state = viewModel.uiState as LoginUiState.NavigateToOTP
            navController.navigate("verificationCode/${state.otpData}/${state.mobileNumber}/${state.referralCode}")
            viewModel.resetUiState()
        }
    }

    LoginScreen(
        viewModel = viewModel,
        onNavigateToOTP = { otpData, phoneNumber, referralCode ->
            navController.navigate("verificationCode/$otpData/$phoneNumber/$referralCode")
        }

    )
}

// OTP verification screen
@Composable
fun VerificationCodeScreenContent(navController: NavHostController) {
    val apiService = remember { MockApiService() }
    val appPreferences = remember { AppPreferences(navController.context) }
    // The flag is read once, at first composition, and is not refreshed afterward.
    val isLogin = remember { appPreferences.loginFlag }
    val viewModel = remember { LoginViewModel(apiService, appPreferences) }
    val backStackEntry = navController.currentBackStackEntry
    // Falls back to an empty string when there is no back stack entry or the argument is absent.
    val phoneNumber = backStackEntry?.arguments?.getString("phone_number") ?: ""

    LaunchedEffect(viewModel.uiState) {
        if (viewModel.uiState is LoginUiState.NavigateToMain) {
            // With loginFlag set, the whole back stack is cleared; otherwise only up to and
            // including "login".
            if (isLogin){
                navController.navigate("main") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }else{
                navController.navigate("main") {
                    popUpTo("login") { inclusive = true }
                }
            }

            viewModel.resetUiState()
        }
    }

    // onBackToLogin pops only the verification entry, returning to whatever screen lies beneath
    // it.
    VerificationCodeScreen(
        phoneNumber = phoneNumber,
        navController = navController,
        viewModel = viewModel,
        onBackToLogin = {
            navController.popBackStack()
        }
    )
}
