/*
 * Turns platform network callbacks into edge events, where the set of internet-capable networks
 * decides when listeners hear Connected or Disconnected, while isConnected answers on demand from
 * the active network.
 */
package com.vellavik.common.util.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArraySet

/**
 * ConnectivityStatusProvider on the platform's ConnectivityManager: the network callback is
 * registered while at least one listener is present; a new listener gets the current status at once.
 */
class DefaultConnectivityStatusProvider(context: Context) : ConnectivityStatusProvider {

    /**
     * The application context keeps the provider from holding on to an activity.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = CopyOnWriteArraySet<ConnectivityListener>()
    /**
     * With Wi-Fi and mobile both up, losing Wi-Fi leaves mobile in the set, so no Disconnected is
     * sent.
     */
    private val networks = CopyOnWriteArraySet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val wasEmpty = networks.isEmpty()
            networks.add(network)
            if (wasEmpty) notifyListeners(ConnectivityStatus.Connected)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            if (networks.isEmpty()) notifyListeners(ConnectivityStatus.Disconnected)
        }
    }

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun addConnectivityListener(listener: ConnectivityListener) {
        if (listeners.isEmpty()) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
        listeners.add(listener)
        // This first status comes from isConnected, not from the set, and the callback may follow
        // it with the same status.
        listener.onStatusChange(ConnectivityStatus.of(isConnected()))
    }

    override fun removeConnectivityListener(listener: ConnectivityListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback)
            // Clearing lets the next registration start from empty, so its first onAvailable sends
            // Connected again.
            networks.clear()
        }
    }

    private fun notifyListeners(status: ConnectivityStatus) {
        // CopyOnWriteArraySet lets this loop run while other threads add or remove listeners.
        listeners.forEach { it.onStatusChange(status) }
    }
}
