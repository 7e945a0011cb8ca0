/*
 * Shows a splash screen with a logo and loading animation, then drives start-up from the stored
 * session token. After a 3 second wait, a missing token sends the user to the Screen.Welcom route;
 * otherwise the view model loads the user, a successful user load triggers a settings load, and
 * successful settings lead on to navigation. Three LaunchedEffect blocks react to status changes
 * in the view model's state flows and share two pieces of state. errorMessage switches the screen
 * between animation and error-with-retry modes, and isShowNoInternetBottomSheet controls the
 * offline sheet.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.getString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import java.io.IOException
import kotlinx.coroutines.delay
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.SettingsApp
import net.evtaria.bamanbefrosh.data.model.User
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@Composable
fun SplashScreen(
    navController: NavHostController,
    route: String,
    viewModel : SplashViewModel = hiltViewModel()
) {
    // An empty message shows the Lottie animation and hides and disables the retry button. Any
    // non-empty text hides the animation and reveals the button.
    val errorMessage = remember { mutableStateOf("") }
    // Recomputed on every recomposition: a missing or empty "user_token" preference (default "")
    // counts as having no session.
    val isNeedToLogin =  viewModel.sessionManager.preferences.getString("user_token", "") == ""

    val context = LocalContext.current
    // collectAsState recomposes on each emission, and the effects below relaunch whenever the
    // status they are keyed on changes.
    val userState = viewModel.userState.collectAsState()
    val settingsState = viewModel.settingsState.collectAsState()
    val groupMemoryStateOne=viewModel.transactionOneState.collectAsState()

    val isShowNoInternetBottomSheet= remember {
        mutableStateOf(false)
    }



    if (isShowNoInternetBottomSheet.value){
        NoInternetBottomSheet(
            context = context,
            onRetry = {
                showWaitingDialog(context)
                try {
                    // Without a token, retry goes to the welcome screen. With one, it hides the
                    // sheet and reloads settings only, not the user.
                    if (isNeedToLogin) {
                        navController.navigate(Screen.Welcom.route)
                    } else {
                        isShowNoInternetBottomSheet.value=false
                        viewModel.loadDataSettings(navController)
                    }
                } finally {

                    // The waiting dialog is dismissed as soon as these calls return, whether or
                    // not they throw.
                    dismissWaitingDialog()

                }


            },
            onDismiss = {
                isShowNoInternetBottomSheet.value=false
            },
            isVisible = true
        )
    }

    Status.LOADING.let {
        // Keyed on status alone, so a new SUCCESS emission that follows another SUCCESS does not
        // rerun this block.
        LaunchedEffect(userState.value.status) {
            when (userState.value.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    // A SUCCESS carrying null data leaves the screen unchanged.
                    val user = userState.value.data as User?
                    if (user != null) {
                        G.user = user
                        // Settings are requested only when the network check passes; offline, the
                        // sheet is shown instead.
                        if (!SessionManager(context).isNetworkAvailable()){
                            isShowNoInternetBottomSheet.value=true                        }else{
                            viewModel.loadDataSettings(navController)
                        }
                    }

                }
                Status.ERROR -> {
                    // Errors are sorted by substring. For example, "connect timeout" opens the
                    // no-internet sheet, while "Unauthorized" is shown as text with the retry
                    // button.
                    if (userState.value.message.orEmpty().contains("timeout") || userState.value.message.orEmpty().contains("failed")){
                        isShowNoInternetBottomSheet.value=true

                    }else{
                        errorMessage.value=userState.value.message.orEmpty()

                    }

                }
            }
        }
    }



    Status.LOADING.let {
        LaunchedEffect(settingsState.value.status) {
            when (settingsState.value.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    isShowNoInternetBottomSheet.value=false

                    G.settings = settingsState.value.data as SettingsApp?

                    if (route.isEmpty()) {
                        try {
                            // The token is read again here instead of reusing isNeedToLogin.
                            if (viewModel.sessionManager.preferences.getString("user_token", "") == "") {
                                navController.navigate(Screen.Welcom.route)
                            } else {
                                Companion.navigateToMain.invoke(context,navController,errorMessage)

                            }
                        } catch (e: IOException) {
                            isShowNoInternetBottomSheet.value=true
                            Log.d("MYRESPONSE", "onCreateView: MainViewModel")
                        }
                    }
                }

                Status.ERROR -> {
                    // The same "timeout"/"failed" substring rule decides between the sheet and a
                    // visible message.
                    if ( settingsState.value.message.toString().contains("timeout")||settingsState.value.message.toString().contains("failed") ) {
                        isShowNoInternetBottomSheet.value=true

                    } else {
                        errorMessage.value = settingsState.value.message.toString()

                    }
                }
            }

        }
    }


    Status.LOADING.let {
        LaunchedEffect(groupMemoryStateOne.value.status) {
            when (groupMemoryStateOne.value.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    // Any SUCCESS on the transaction state hides the sheet and shows the
                    // transaction_changed text, which also reveals the retry button.
                    isShowNoInternetBottomSheet.value=false

                    if (groupMemoryStateOne.value.data==null){
                        errorMessage.value=getString(navController.context,R.string.transaction_changed)

                    }else{
                        errorMessage.value=getString(navController.context,R.string.transaction_changed)

                    }
                }

                Status.ERROR -> {
                    if ( groupMemoryStateOne.value.message.toString().contains("timeout")||groupMemoryStateOne.value.message.toString().contains("failed") ) {
                        isShowNoInternetBottomSheet.value=true

                    } else {
                        // The message is compared with the localized transaction_not_started text.
                        // A match shows no_transaction_started; any other non-network error shows
                        // transaction_finished.
                        if ( groupMemoryStateOne.value.message.toString()==getString(navController.context,R.string.transaction_not_started) ) {
                        errorMessage.value = getString(navController.context,R.string.no_transaction_started)

                        }else{
                            errorMessage.value = getString(navController.context,R.string.transaction_finished)

                        }

                    }
                }
            }

        }
    }


        // The Unit key makes this run once when the screen enters composition; the 3000 ms delay
        // keeps the splash visible before any loading starts.
        LaunchedEffect(Unit) {
            delay(3000)
            if (!isNeedToLogin) {
                if (Companion.isOnline(context)) {
                    // Only exceptions thrown directly by the call are caught here; errors reported
                    // through userState go through the ERROR branch above.
                    try {
                                viewModel.loadDataUser(navController)



                    } catch (e: Exception) {
                        isShowNoInternetBottomSheet.value=true
                        Log.d("MYRESPONSE", "onCreateView: MainViewModel")


                    }
                }else{
                    isShowNoInternetBottomSheet.value=true
                }

            } else {
                navController.navigate(Screen.Welcom.route)
            }
        }


        // The composition is null until the raw resource is parsed, and LottieAnimation draws
        // nothing until then.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loading))
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        )
        {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // The logo is centred by the full-size column, independent of the bottom controls.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // Pinned 32 dp above the bottom edge so the error text and retry button sit below the
            // centred logo.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                Text(
                    text = errorMessage.value,
                    style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                // Clearing the message first brings the animation back and hides the button before
                // settings are reloaded. The user is not reloaded here.
                Button(
                    onClick = {
                        errorMessage.value = ""
                        if (SessionManager(context).isNetworkAvailable()) {
                            viewModel.loadDataSettings(navController)
                        } else {
                            isShowNoInternetBottomSheet.value=true
                        }

                    },
                    enabled = errorMessage.value != "",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp)
                        .alpha(alpha = if (errorMessage.value == "" ) 0f else 1f),
                    content = {
                        SplashButtonContent(context)
                    }
                )
            }


            // Int.MAX_VALUE iterations keep the animation looping, and its alpha is the inverse of
            // the button's, so only one of them is visible.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(200.dp)
                    .alpha(alpha = if (errorMessage.value == "") 1f else 0f),
                iterations = Int.MAX_VALUE
            )
        }

}
