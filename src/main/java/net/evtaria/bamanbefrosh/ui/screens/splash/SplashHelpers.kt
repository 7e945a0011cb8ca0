/*
 * Helpers for the splash screen: a login route, a navigation lambda to home, a network check, and
 * a blocking progress dialog. The dialog lives in one top-level variable that showWaitingDialog
 * sets and dismissWaitingDialog clears.
 */
package net.evtaria.bamanbefrosh.ui.screens.splash

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.SessionManager

/** Routes the splash screen leaves to. */
sealed class Screen(val route: String) {
    object Welcom : Screen("login")
}

object Companion {
    /** The user and settings are loaded: on to home, with splash popped off the stack. */
    val navigateToMain: (Context, NavHostController, MutableState<String>) -> Unit = { _, navController, _ ->
        navController.navigate("home") { popUpTo("splash") { inclusive = true } }
    }

    /**
     * Builds a new SessionManager on each call.
     */
    fun isOnline(context: Context) = SessionManager(context).isNetworkAvailable()
}

/**
 * Holds the dialog shown last; dismissWaitingDialog dismisses only that one.
 */
private var waitingDialog: Dialog? = null

fun showWaitingDialog(context: Context) {
    waitingDialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        // Back and outside taps do not close the dialog. Only dismissWaitingDialog does.
        setCancelable(false)
        show()
    }
}

fun dismissWaitingDialog() {
    waitingDialog?.dismiss()
    // Cleared after dismissing, so a second dismiss call does nothing.
    waitingDialog = null
}

@Composable
fun SplashButtonContent(context: Context) {
    Text(context.getString(R.string.retry))
}
