/*
 * Tracks connectivity as a StateFlow that a ConnectivityManager callback updates, with onAvailable
 * setting it true and onLost setting it false. It starts true and changes only while
 * networkCallback is registered through connectivityManager.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkObserver(context: Context) {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _isOnline = MutableStateFlow(true) // Default is online
    val isOnline: StateFlow<Boolean> = _isOnline

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            _isOnline.value = true
        }

        override fun onLost(network: Network) {
            _isOnline.value = false
        }
    }
}
