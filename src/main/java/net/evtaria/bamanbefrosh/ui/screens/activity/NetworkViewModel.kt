/*
 * Exposes connectivity to Compose through Hilt and owns a NetworkObserver built from the
 * application context. It registers the observer's callback for internet-capable networks at
 * construction and unregisters it in onCleared, so isOnline follows network changes for the
 * ViewModel's lifetime.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NetworkViewModel @Inject constructor(
    @ApplicationContext context: Context
) : ViewModel() {
    private val networkObserver = NetworkObserver(context)

    /**
     * This is a read-only view of the observer's flow, and it reads true until the first onLost.
     */
    val isOnline: StateFlow<Boolean> = networkObserver.isOnline

    init {
        // The observer only updates its state while its callback is registered
        networkObserver.connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkObserver.networkCallback
        )
    }

    override fun onCleared() {
        networkObserver.connectivityManager.unregisterNetworkCallback(networkObserver.networkCallback)
        super.onCleared()
    }
}
