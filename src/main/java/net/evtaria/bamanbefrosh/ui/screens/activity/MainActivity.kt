/*
 * Hosts the app's Compose content. On create it registers a network callback for internet-capable
 * networks and reads a transaction_id query parameter from the launching intent's data URI. It
 * then sets a themed content tree that shows a snackbar while NetworkViewModel reports offline,
 * and always calls AppCoroutine1 with the transaction id. The callback registered in onCreate is
 * unregistered in onDestroy, so networkObserver must be set before onDestroy runs.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.widget.CustomSnackbar

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var networkObserver: NetworkObserver
    /**
     * Stays null when the activity is launched without a data URI or when the URI has no
     * transaction_id parameter.
     */
    private var transactionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize network observer
        networkObserver = NetworkObserver(applicationContext)

        // Register network callback
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        networkObserver.connectivityManager.registerNetworkCallback(networkRequest, networkObserver.networkCallback)

        // Handle deep link/transaction ID
        transactionId = intent?.data?.getQueryParameter("transaction_id")
        intent?.data?.let { data ->
            transactionId = data.getQueryParameter("transaction_id")
        }

        setContent {
            bamanbefroshTheme {
                val networkViewModel: NetworkViewModel = hiltViewModel()
                val isOnline by networkViewModel.isOnline.collectAsState()
                // isOnline starts true, so the snackbar appears only after a network-lost callback
                // has fired, and it disappears once a network becomes available again.
                if (!isOnline) {
                    val message = getString(R.string.no_internet_connection)
                    CustomSnackbar(
                        message = message,
                        {}
                    )
                }
                // Composed whatever the connectivity state, so the snackbar is shown in addition
                // to the app content and never replaces it.
                AppCoroutine1(transactionId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister network callback
        networkObserver.connectivityManager.unregisterNetworkCallback(networkObserver.networkCallback)
    }
}
