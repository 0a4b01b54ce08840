/*
 * Tracks networks that reach the internet and pushes connected and disconnected changes to
 * registered listeners. The platform network callback is registered only while at least one
 * listener exists. The first addListener registers it, and removing the last listener unregisters
 * it and clears the tracked networks. Each new listener gets the state from connected at once, and
 * connected reads the active network's info, not the tracked queue. Both collections are
 * concurrent because platform callbacks may arrive on a different thread from add and remove
 * calls.
 */
package com.vellavik.multiplatform.network

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkRequest
import android.net.NetworkCapabilities
import android.content.Context
import com.vellavik.multiplatform.AndroidDependencies
import io.ktor.util.collections.ConcurrentSet
import java.util.concurrent.ConcurrentLinkedQueue

private class DefaultNetworkStateChecker(
  private val connectivityManager: ConnectivityManager,
  private val networkRequest: NetworkRequest
) : NetworkStateChecker {
  private val networkStateListeners = ConcurrentSet<NetworkStateListener>()
  /**
   * Holds each network reported available and not yet lost. Its size changing from 0 to 1, or from
   * 1 to 0, is what triggers notifications.
   */
  private val connectedNetworks = ConcurrentLinkedQueue<Network>()
  private val callback: NetworkCallback = createNetworkCallback()

  override val connected: Boolean
    get() = connectivityManager.activeNetworkInfo?.isConnected == true

  override fun addListener(listener: NetworkStateListener) {
    if (networkStateListeners.isEmpty()) {
      connectivityManager.registerNetworkCallback(networkRequest, callback)
    }
    networkStateListeners.add(listener)
    listener.onStatusChange(connected)
  }

  override fun removeListener(listener: NetworkStateListener) {
    if (networkStateListeners.remove(listener) && networkStateListeners.isEmpty()) {
      connectivityManager.unregisterNetworkCallback(callback)
      connectedNetworks.clear()
    }
  }

  // Listeners are only notified when the first network connects or the last one is lost
  private fun createNetworkCallback(): NetworkCallback {
    return object : NetworkCallback() {
      override fun onAvailable(network: Network) {
        if (connectedNetworks.isEmpty()) {
          networkStateListeners.forEach { listener -> listener.onStatusChange(true) }
        }

        connectedNetworks.add(network)
      }

      override fun onLost(network: Network) {
        // Example: with networks A and B tracked, losing A sees size 2, so nothing fires. Losing B
        // then sees size 1 and reports false.
        if (connectedNetworks.size == 1) {
          networkStateListeners.forEach { listener -> listener.onStatusChange(false) }
        }

        connectedNetworks.remove(network)
      }
    }
  }
}

/**
 * The one process-wide checker, over the platform's connectivity service of the context that the
 * app handed to VellavikMultiplatformApp, watching networks that reach the internet.
 */
object SharedNetworkStateChecker : NetworkStateChecker by DefaultNetworkStateChecker(
  AndroidDependencies.contextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
  NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
)
