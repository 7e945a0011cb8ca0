package net.evtaria.bamanbefrosh.utlis

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast

/**
 * The session: the stored token ("user_token") and the first-login flag ("first_login"), with the
 * small helpers that screens share (network check, toasts, links).
 */
class SessionManager(private val context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun showShortToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun showLongToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    fun openLink(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Forgets the token and the first-login flag. */
    fun signOut() {
        preferences.edit().clear().apply()
    }
}
